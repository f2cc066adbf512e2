package T2;

/** Holder of kotlin.Unit.INSTANCE, read as {@code T2.o_2.a}. */
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
