package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.CollectionsKt members as the app calls them. */
public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    /** plus(Collection, element) */
    public static List plusElement(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    /** plus(Collection, Iterable), typed as the ArrayList the real function makes. */
    public static ArrayList plus(Collection collection, Iterable elements) {
        return asArrayList(CollectionsKt.plus(collection, elements));
    }

    /** toSet */
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** chunked(size); the real function returns an ArrayList of lists. */
    public static ArrayList chunked(Iterable iterable, int size) {
        return asArrayList(CollectionsKt.chunked(iterable, size));
    }

    /**
     * joinToString$default without limit and truncated. A set mask bit takes the default: 1 separator,
     * 2 prefix, 4 postfix, 32 transform.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 || separator == null ? ", " : separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix, (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    private static ArrayList asArrayList(List list) {
        return list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
    }
}
