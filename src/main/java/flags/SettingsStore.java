package flags;

import prefs.KidsMode;

/** Kids mode as the key handler asks it; see {@link KidsMode}. */
public final class SettingsStore {
    private SettingsStore() {}

    /** Kids mode is on and not paused: the Settings and input keys are not for the child. */
    public static boolean isRestricted() {
        return KidsMode.isRestricted();
    }
}
