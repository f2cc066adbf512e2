package androidx.compose.foundation.layout;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance. */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** {@code Modifier.matchParentSize()}. */
    public Modifier b() {
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
