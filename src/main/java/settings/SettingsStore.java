package settings;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import prefs.KidsMode;

/** Kids mode as the config receiver and the settings actions name it; the state is {@link KidsMode}'s. */
public final class SettingsStore {
    private SettingsStore() {}

    /** Kids mode on (the same state as {@link KidsMode#enabled}). */
    public static final MutableState<Boolean> enabled = KidsMode.enabled;

    /** Kids mode's settings were read ({@link KidsMode#initialized} as of the last call through this class). */
    public static volatile boolean initialized = KidsMode.initialized;

    private static void sync() {
        initialized = KidsMode.initialized;
    }

    public static void prepare(Context context) {
        KidsMode.prepare(context);
        sync();
    }

    public static boolean isActive() {
        return KidsMode.isActive();
    }

    public static void setEnabled(boolean on) {
        KidsMode.setEnabled(on);
        sync();
    }

    public static void setActive(boolean on) {
        KidsMode.setActive(on);
        sync();
    }

    public static void setKidsActive(boolean on) {
        KidsMode.setKidsActive(on);
        sync();
    }

    public static void setKidsPaused(boolean paused) {
        KidsMode.setKidsPaused(paused);
        sync();
    }

    public static void setIntervalMinutes(Integer minutes) {
        KidsMode.setIntervalMinutes(minutes);
        sync();
    }

    public static KidsUsage usage() {
        return KidsMode.usage();
    }

    public static void saveUsage(KidsUsage usage) {
        KidsMode.saveUsage(usage);
        sync();
    }

    public static void reset() {
        KidsMode.reset();
        sync();
    }
}
