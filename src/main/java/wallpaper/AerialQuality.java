package wallpaper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Quality of the aerial films. {@link #key} is the value of the "aerial_quality" setting and extra. */
public enum AerialQuality {
    Auto("auto", "Auto"),
    Hd("hd", "HD"),
    Uhd("uhd", "4K"),
    DolbyVision("dolby_vision", "Dolby Vision");

    public static final EnumEntries<AerialQuality> entries = EnumEntriesKt.enumEntries(values());

    public final String key;
    public final String label;

    AerialQuality(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public static EnumEntries<AerialQuality> getEntries() {
        return entries;
    }

    public final String getKey() {
        return key;
    }

    public final String getLabel() {
        return label;
    }

    /** The constant stored under {@code key}, or null. */
    public static AerialQuality byKey(String key) {
        for (AerialQuality q : values()) if (q.key.equals(key)) return q;
        return null;
    }
}
