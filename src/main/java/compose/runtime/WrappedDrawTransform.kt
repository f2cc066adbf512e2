package compose.runtime

import androidx.compose.ui.geometry.Offset

/** The transform of a draw context ([i_3]): translate ([x]) and scale about a pivot ([w]). */
class WrappedDrawTransform(@JvmField val i_3: WrappedDrawContext) {
    fun x(left: Float, top: Float) = i_3.ctx.transform.translate(left, top)

    /** `scale(scaleX, scaleY, pivot)`; [pivot] a packed Offset. */
    fun w(scaleX: Float, scaleY: Float, pivot: Long) =
        i_3.ctx.transform.scale(scaleX, scaleY, Offset(Float.fromBits((pivot ushr 32).toInt()), Float.fromBits(pivot.toInt())))
}
