package screensaver;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What the screensaver shows. {@link #key} is stored in the media settings and matched against the "screensaver"
 * extra of the config receiver. System hands over to the system's dream, Sleep puts the TV to standby.
 */
public enum ScreensaverMode {
    Aerial("aerial"),
    Clock("clock"),
    Photos("photos"),
    Sleep("sleep"),
    System("system"),
    Videos("videos");

    public static final EnumEntries<ScreensaverMode> entries = EnumEntriesKt.enumEntries(values());

    public final String key;

    ScreensaverMode(String key) {
        this.key = key;
    }

    public static EnumEntries<ScreensaverMode> getEntries() {
        return entries;
    }

    public final String getKey() {
        return key;
    }

    /** The mode stored under {@code key}, or null. */
    public static ScreensaverMode byKey(String key) {
        for (ScreensaverMode m : values()) if (m.key.equals(key)) return m;
        return null;
    }
}
