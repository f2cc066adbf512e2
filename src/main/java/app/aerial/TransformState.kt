package app.aerial

import androidx.compose.ui.geometry.Offset

/** The transform of a draw [context] (`DrawContext.transform`). */
class TransformState(@JvmField val context: DrawContext) {
    /** `scale(scaleX, scaleY, pivot)`; [pivot] a packed Offset. */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) =
        context.ctx.transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))

    fun translate(left: Float, top: Float) = context.ctx.transform.translate(left, top)
}
