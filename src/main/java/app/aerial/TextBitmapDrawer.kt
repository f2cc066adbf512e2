package app.aerial

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import graphics.BitmapHolder

/**
 * Draws a text cached as [bitmap] (text and shadow, [padding] px of room on each side) where the text sits; with
 * no bitmap (an empty text) the content is drawn. [other] is SwitchLambda kind 4's second block, kept as it is
 * handed over; drawing does not call it.
 */
class TextBitmapDrawer(private val bitmap: BitmapHolder?, private val other: Function0<*>, private val padding: Int) :
    Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        val scope = receiver as ContentDrawScope
        if (bitmap == null) {
            scope.drawContent()
            return
        }
        scope.drawImage(bitmap.image, Offset(-padding.toFloat(), -padding.toFloat()))
    }
}
