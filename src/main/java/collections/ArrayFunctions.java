package collections;

import java.util.List;

/** kotlin.collections.ArraysKt members as the app calls them. */
public final class ArrayFunctions {
    private ArrayFunctions() {
    }

    /** asList (the source wrote listOf(vararg), which is the same list here). */
    public static List asList(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** fill(array, null, from, to): the element is always null. */
    public static void fillNull(Object[] array, int fromIndex, int toIndex) {
        kotlin.collections.ArraysKt.fill(array, null, fromIndex, toIndex);
    }
}
