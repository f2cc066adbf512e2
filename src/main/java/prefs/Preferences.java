package prefs;

/** The Java callers' name for the Kids mode switch of {@link KidsMode}. */
public final class Preferences {
    public static final androidx.compose.runtime.State enabledState = KidsMode.enabledState;

    private Preferences() {
    }

    public static void setEnabled(boolean enabled) {
        KidsMode.INSTANCE.setEnabled(enabled);
    }
}
