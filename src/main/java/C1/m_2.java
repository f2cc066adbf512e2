package C1;

/** The shadow spec: its readers (Shadows.spec, FocusEffect.config) discard the value. */
public final class m_2 {
}
