package drawscope

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The DrawScope an app drawer gets ([scope]), with the calls the drawers make: the size as packed `Size`, the
 * [app.aerial.DrawContext] and `Dp.toPx`. [of] wraps a real scope.
 */
open class DrawBehindScope(@JvmField val scope: DrawScope) {
    fun size(): Long = scope.size.packedValue
    fun drawContext(): app.aerial.DrawContext = app.aerial.DrawContext(scope.drawContext)
    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    companion object {
        @JvmStatic fun of(value: Any): DrawBehindScope = value as? DrawBehindScope ?: drawscope.DrawBehindScope(value as DrawScope)

        /** The real DrawScope of a wrapper or of a real scope. */
        @JvmStatic fun scopeOf(value: Any): DrawScope = when (value) {
            is DrawBehindScope -> value.scope
            is node.DrawScope -> value.scope
            else -> value as DrawScope
        }
    }
}
