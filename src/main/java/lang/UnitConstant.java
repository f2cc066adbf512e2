package lang;

/** Holder of kotlin.Unit.INSTANCE under the name some files give it ({@code lang.UnitConstant.a}). */
public final class UnitConstant {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private UnitConstant() {
    }
}
