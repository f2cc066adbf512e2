package collections;

import java.util.List;

/** kotlin.collections.CollectionsKt (CollectionsKt__CollectionsKt) under the name one file imports. */
public final class ListsKt {
    private ListsKt() {
    }

    public static List listOf(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
