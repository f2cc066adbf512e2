package T2;

/** Holder of kotlin.Unit.INSTANCE under the name some files give it ({@code T2.Unit.a}). */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
