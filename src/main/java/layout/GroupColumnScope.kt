package layout

import androidx.compose.foundation.layout.ColumnScope

/** ColumnScope as the app's content lambdas cast their receiver (`$this$Group`); [Instance] is the instance. */
interface GroupColumnScope : ColumnScope {
    companion object {
        /** ColumnScopeInstance, also castable to the other names the app gives a column scope. */
        @JvmField val Instance: GroupColumnScope = ColumnScopeAdapter
    }
}

internal object ColumnScopeAdapter : GroupColumnScope, layout.GroupScope, ColumnScope by LayoutScopes.column()
