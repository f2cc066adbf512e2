package media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import wallpaper.AerialQuality;

/**
 * The aerial quality choice as the config receiver reads it: one constant per {@link AerialQuality} constant, with
 * the same {@link #key}; {@code FeatureFlags.setQuality(QualityOption)} takes it as its {@link #value}.
 */
public enum QualityOption {
    Auto(AerialQuality.Auto),
    Hd(AerialQuality.Hd),
    Uhd(AerialQuality.Uhd),
    DolbyVision(AerialQuality.DolbyVision);

    public static final EnumEntries<QualityOption> entries = EnumEntriesKt.enumEntries(values());

    public final AerialQuality value;
    public final String key;
    public final String label;

    QualityOption(AerialQuality value) {
        this.value = value;
        this.key = value.key;
        this.label = value.label;
    }
}
