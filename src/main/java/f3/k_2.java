package f3;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** kotlin.io.FilesKt under the name R8 gave it. */
public final class k_2 {
    private k_2() {
    }

    /** writeText(file, text, UTF-8): R8 dropped the default charset argument. */
    public static void P(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, StandardCharsets.UTF_8);
    }
}
