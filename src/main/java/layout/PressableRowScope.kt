package layout

import androidx.compose.foundation.layout.RowScope

/** RowScope as the app's content lambdas cast their receiver (`$this$Pressable`). */
interface PressableRowScope : RowScope
