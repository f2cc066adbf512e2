package errors;

/** kotlin.ResultKt.createFailure and kotlin.ExceptionsKt.addSuppressed under the name SwitchLambda imports. */
public final class Errors {
    private Errors() {
    }

    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    public static void addSuppressed(Throwable error, Throwable cause) {
        kotlin.ExceptionsKt.addSuppressed(error, cause);
    }
}
