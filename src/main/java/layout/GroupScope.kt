package layout

import androidx.compose.foundation.layout.ColumnScope

/** The column scope the app's Group composable hands its content (same object as `layout.GroupColumnScope.Instance`). */
interface GroupScope : ColumnScope
