package listops;

import java.util.List;

/** kotlin.collections.CollectionsKt under the name one file imports; R8 put the count first. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** take(iterable, n) */
    public static List take(int n, Iterable iterable) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }
}
