package drawscope

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The DrawScope members Java cannot name, as statics taking the scope. */
object DrawScopes {
    /** `scope.size` as its packed value (width's float bits high, height's low). */
    @JvmStatic fun packedSize(scope: DrawScope): Long = scope.size.packedValue

    /** `dp.toPx()` in [density] (a DrawScope or any other Density). */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** `scope.drawContext`. */
    @JvmStatic fun drawContext(scope: DrawScope): compose.runtime.WrappedDrawContext = compose.runtime.WrappedDrawContext(scope.drawContext)
}
