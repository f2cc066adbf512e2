package lambdas

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Function1 group. Id 3 is the saveable-state provider's `canBeSaved`: what its parent registry can save (all
 * values when there is none). Id 14 is the scene Canvas: it draws the picture of the scene pair ([Pair.second])
 * scaled to cover the canvas, centred.
 */
class CanSaveOrDrawScene(private val id: Int, private val captured: Any?) : Function1<Any?, Any?> {
    fun a(value: Any?): Any? = invoke(value)

    override fun invoke(value: Any?): Any? {
        when (id) {
            3 -> {
                // The holder's parentRegistry field, read by name so this group does not need the holder class.
                val parent = captured!!.javaClass.getField("parentRegistry").get(captured) as app.compose.StateRegistry?
                return parent?.canBeSaved(value) ?: true
            }
            14 -> {
                val scope = value as DrawScope
                val picture = (captured as Pair<*, *>).second as? ImageBitmap ?: return Unit
                val scale = maxOf(scope.size.width / picture.width, scope.size.height / picture.height)
                val w = (picture.width * scale).roundToInt()
                val h = (picture.height * scale).roundToInt()
                scope.drawImage(
                    picture,
                    dstOffset = IntOffset(((scope.size.width - w) / 2).roundToInt(), ((scope.size.height - h) / 2).roundToInt()),
                    dstSize = IntSize(w, h),
                )
            }
            else -> throw UnsupportedOperationException("lambda $id")
        }
        return Unit
    }
}
