/*
 * One shared instance forwards to BoxScopeInstance, so Java code gets matchParentSize without a
 * BoxScope receiver.
 */
package layout;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance. */
public final class BoxScopeModifiers {
    public static final BoxScopeModifiers INSTANCE = new BoxScopeModifiers();

    private BoxScopeModifiers() {
    }

    /** {@code Modifier.matchParentSize()}. */
    public Modifier matchParentSize() {
        // Built on the empty Modifier, so the result carries no other elements.
        return BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
    }
}
