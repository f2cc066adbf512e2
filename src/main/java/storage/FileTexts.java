package storage;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** kotlin.io.FilesKt as the app calls it. */
public final class FileTexts {
    private FileTexts() {
    }

    /** writeText(file, text) in the default charset, UTF-8. */
    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, StandardCharsets.UTF_8);
    }
}
