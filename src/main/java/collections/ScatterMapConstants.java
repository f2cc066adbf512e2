/*
 * Exposes androidx.collection's EmptyGroup array itself, not a copy, as a.
 */
package collections;

/** Constants of androidx.collection's ScatterMap. */
public final class ScatterMapConstants {
    public static final long[] a = androidx.collection.ScatterMapKt.EmptyGroup;

    private ScatterMapConstants() {
    }
}
