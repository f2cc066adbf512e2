package compose.runtime

import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * A draw scope's context ([ctx]) with the calls an inlined `withTransform` makes: the
 * packed size ([D]), the canvas's save ([x]`.k()`) and the transform ([j]).
 */
class WrappedDrawContext(@JvmField val ctx: DrawContext) : DrawContext by ctx {
    @JvmField val j: WrappedDrawTransform = WrappedDrawTransform(this)

    fun D(): Long = ctx.size.packedValue
    fun x(): CanvasSaver = CanvasSaver(ctx)

    class CanvasSaver(private val ctx: DrawContext) {
        fun k() = ctx.canvas.save()
    }
}
