package streams;

import java.io.Closeable;
import java.util.List;

/** Statics of kotlin.io.CloseableKt and kotlin.collections.CollectionsKt under one name. */
public final class StreamHelpers {
    private StreamHelpers() {
    }

    /** closeFinally: closes, adding a close failure to the pending one as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static List listOf(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
