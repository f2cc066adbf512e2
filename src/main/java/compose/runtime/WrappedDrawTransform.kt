package compose.runtime

import androidx.compose.ui.geometry.Offset

/** The transform of a draw context ([context]): translate ([translate]) and scale about a pivot ([scale]). */
class WrappedDrawTransform(@JvmField val context: WrappedDrawContext) {
    fun translate(left: Float, top: Float) = context.ctx.transform.translate(left, top)

    /** `scale(scaleX, scaleY, pivot)`; [pivot] a packed Offset. */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) =
        context.ctx.transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
}
