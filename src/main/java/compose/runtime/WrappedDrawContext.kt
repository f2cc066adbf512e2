package compose.runtime

import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * A draw scope's context ([ctx]) with the calls an inlined `withTransform` makes: the
 * packed size ([packedSize]), the canvas's save ([canvasSaver]`.save()`) and the transform ([wrappedTransform]).
 */
class WrappedDrawContext(@JvmField val ctx: DrawContext) : DrawContext by ctx {
    @JvmField val wrappedTransform: WrappedDrawTransform = WrappedDrawTransform(this)

    fun packedSize(): Long = ctx.size.packedValue
    fun canvasSaver(): CanvasSaver = CanvasSaver(ctx)

    class CanvasSaver(private val ctx: DrawContext) {
        fun save() = ctx.canvas.save()
    }
}
