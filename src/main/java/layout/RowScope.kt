package layout

/** RowScope as some content lambdas cast their receiver (`$this$Pressable`). */
interface RowScope : androidx.compose.foundation.layout.RowScope
