/*
 * Static getters hand out foundation's shared Row, Column and Box scope singletons, so other code
 * can use scope modifiers without a composable receiver.
 */
package layout;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** The layout scope instances, which Kotlin code outside foundation cannot name. */
public final class LayoutScopes {
    private LayoutScopes() {
    }

    public static RowScope row() {
        return RowScopeInstance.INSTANCE;
    }

    /**
     * ColumnScopeAdapter in GroupColumnScope delegates its ColumnScope members to this instance.
     */
    public static ColumnScope column() {
        return ColumnScopeInstance.INSTANCE;
    }

    public static BoxScope box() {
        return BoxScopeInstance.INSTANCE;
    }
}
