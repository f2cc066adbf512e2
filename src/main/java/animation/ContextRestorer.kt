package animation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** The end of an inlined `DrawScope.withTransform`: restores the canvas and puts back the previous (packed) size. */
object ContextRestorer {
    @JvmStatic fun restore(drawContext: Any, previousSize: Long) {
        val ctx = (drawContext as? app.aerial.DrawContext)?.ctx ?: drawContext as DrawContext
        ctx.canvas.restore()
        ctx.size = Size(Float.fromBits((previousSize ushr 32).toInt()), Float.fromBits(previousSize.toInt()))
    }
}
