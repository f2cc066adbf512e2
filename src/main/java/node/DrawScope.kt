package node

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * The `drawWithContent` receiver ([scope]) with the calls the app's drawers make: `Dp.toPx`, the size as packed
 * `Size`, the draw context as [holder]`.ctx`, and drawContent. [of] wraps a real scope.
 */
class DrawScope(@JvmField val scope: ContentDrawScope) {
    @JvmField val holder: drawscope.DrawContextHolder = drawscope.DrawContextHolder(app.aerial.DrawContext(scope.drawContext))
    @JvmField val drawer: draw.DrawParamsScope = draw.DrawParamsScope(scope)

    fun toPx(dp: Float): Float = with(scope) { dp.dp.toPx() }
    fun size(): Long = scope.size.packedValue
    fun drawContent() = scope.drawContent()

    companion object {
        @JvmStatic fun of(value: Any): DrawScope = value as? DrawScope ?: DrawScope(value as ContentDrawScope)

        /** A drawWithContent block that hands [block] this scope. */
        @JvmStatic fun wrap(block: Function1<Any?, Any?>): (ContentDrawScope) -> Unit = { block.invoke(DrawScope(it)) }
    }
}
