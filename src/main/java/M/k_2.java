package M;

import androidx.compose.ui.Modifier;

/** The empty modifier, {@code Modifier.Companion}, under the name the Java composables use. */
public final class k_2 {
    public static final Modifier.Companion a = Modifier.Companion;

    private k_2() {
    }
}
