package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections.CollectionsKt members under the name some files import; plus and chunked answer the
 * ArrayList the real functions build, as their callers take it.
 */
public final class CollectionsPlusKt {
    private CollectionsPlusKt() {
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return asArrayList(CollectionsKt.plus(collection, elements));
    }

    public static ArrayList chunked(Iterable iterable, int size) {
        return asArrayList(CollectionsKt.chunked(iterable, size));
    }

    private static ArrayList asArrayList(List list) {
        return list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
    }
}
