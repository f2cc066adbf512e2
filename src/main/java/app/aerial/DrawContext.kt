package app.aerial

import androidx.compose.ui.graphics.drawscope.DrawContext as RealDrawContext

/**
 * A draw scope's context ([ctx]) with the calls the app's drawers make: the size as packed `Size`, the canvas
 * (a [graphics.BitmapCanvas]) and the [transform].
 */
class DrawContext(@JvmField val ctx: RealDrawContext) {
    @JvmField val transform: TransformState = TransformState(this)

    fun getSize(): Long = ctx.size.packedValue
    fun setSize(size: Long) {
        ctx.size = androidx.compose.ui.geometry.Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    }

    fun getCanvas(): graphics.BitmapCanvas = graphics.BitmapCanvas(ctx.canvas)
    fun canvas(): graphics.BitmapCanvas = getCanvas()
}
