package lang;

/** Holder of kotlin.Unit.INSTANCE under the name one file reads it from. */
public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
