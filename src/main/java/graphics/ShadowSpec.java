package graphics;

/** The shadow spec: its readers (Shadows.spec, FocusEffect.config) discard the value. */
public final class ShadowSpec {
}
