package U2;

/** kotlin.collections.CollectionsKt (CollectionsKt__IterablesKt) under the name R8 gave it. */
public final class q_2 {
    private q_2() {
    }

    /** collectionSizeOrDefault */
    public static int a0(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
