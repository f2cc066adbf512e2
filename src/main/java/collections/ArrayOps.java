package collections;

/** kotlin.collections.ArraysKt under the name one file imports. */
public final class ArrayOps {
    private ArrayOps() {
    }

    /** asIterable */
    public static Iterable toIterable(Object[] array) {
        return kotlin.collections.ArraysKt.asIterable(array);
    }
}
