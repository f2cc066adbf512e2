package r

import androidx.compose.foundation.layout.ColumnScope

/** ColumnScope as the app's content lambdas cast their receiver (`$this$Group`); [a] is the instance. */
interface r_2 : ColumnScope {
    companion object {
        /** ColumnScopeInstance, also castable to the other names the app gives a column scope. */
        @JvmField val a: r_2 = ColumnScopeAdapter
    }
}

internal object ColumnScopeAdapter : r_2, layout.GroupScope, ColumnScope by Scopes.column()
