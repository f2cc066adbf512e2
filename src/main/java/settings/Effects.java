package settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** How much visual effect the launcher draws. {@link #key} is the value of the "effects" setting and extra. */
public enum Effects {
    Auto("auto", "Auto"),
    Full("full", "Full"),
    Lite("lite", "Lite");

    public static final EnumEntries<Effects> entries = EnumEntriesKt.enumEntries(values());

    public final String key;
    public final String label;

    Effects(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public static EnumEntries<Effects> getEntries() {
        return entries;
    }

    public final String getKey() {
        return key;
    }

    public final String getLabel() {
        return label;
    }

    /** The constant stored under {@code key}, or null. */
    public static Effects byKey(String key) {
        for (Effects e : values()) if (e.key.equals(key)) return e;
        return null;
    }
}
