package ui;

import androidx.compose.ui.Modifier;

/** The empty modifier, {@code Modifier.Companion}, under the name the Java composables use. */
public final class ModifierCompanion {
    public static final Modifier.Companion a = Modifier.Companion;

    private ModifierCompanion() {
    }
}
