package settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The effects choice as the config receiver reads it: one constant per {@link Effects} constant, with the same
 * {@link #key}; {@link FeatureFlags#setEffect(Effect)} takes it as its {@link #value}.
 */
public enum Effect {
    Auto(Effects.Auto),
    Full(Effects.Full),
    Lite(Effects.Lite);

    public static final EnumEntries<Effect> entries = EnumEntriesKt.enumEntries(values());

    public final Effects value;
    public final String key;
    public final String label;

    Effect(Effects value) {
        this.value = value;
        this.key = value.key;
        this.label = value.label;
    }
}
