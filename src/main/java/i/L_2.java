package i;

/** Constants of androidx.collection's ScatterMap. */
public final class L_2 {
    public static final long[] a = androidx.collection.ScatterMapKt.EmptyGroup;

    private L_2() {
    }
}
