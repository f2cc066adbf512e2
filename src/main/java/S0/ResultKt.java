package S0;

/** kotlin.ResultKt as one file names it (obfuscated member; the same class as S0.b_2). */
public final class ResultKt {
    private ResultKt() {
    }

    /** throwOnFailure */
    public static void I(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
