package collections;

/** kotlin.collections.CollectionsKt (CollectionsKt__IterablesKt) under the name one file imports. */
public final class IterablesKt {
    private IterablesKt() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
