package C1;

/** The shadow spec under the name R8 gave it: its readers (Shadows.spec, FocusEffect.config) discard the value. */
public final class m_2 {
}
