package results;

import java.io.InputStream;
import java.io.OutputStream;

/** Statics of kotlin.ResultKt and kotlin.io.ByteStreamsKt under one name. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** copyTo(in, out, bufferSize = 8 KiB) */
    public static long copyStream(InputStream in, OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }
}
