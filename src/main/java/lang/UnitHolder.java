package lang;

/** Holder of kotlin.Unit.INSTANCE, read as {@code lang.UnitHolder.a}. */
public final class UnitHolder {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private UnitHolder() {
    }
}
