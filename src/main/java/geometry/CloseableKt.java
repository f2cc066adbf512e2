package geometry;

/** kotlin.collections.CollectionsKt.throwIndexOverflow under the (merged) name one file imports. */
public final class CloseableKt {
    private CloseableKt() {
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
