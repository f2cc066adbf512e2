package listops;

import java.util.List;

/** kotlin.collections.CollectionsKt under the name one file imports; the count comes first. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** take(iterable, n) */
    public static List take(int n, Iterable iterable) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }
}
