package values;

/** Holder of kotlin.Unit.INSTANCE under the name some files read it from. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
