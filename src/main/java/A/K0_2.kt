package A

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import theme.Palette

/**
 * R8 lambda group of draw blocks. Id 2 is the notes list's drawWithContent: the text, then a scroll thumb on the
 * right edge while there is more to scroll (brighter while the list is focused). Id 11 is the app-menu icon
 * Canvas: it paints the icon bitmap produced into [second] (nothing until it is ready).
 */
class K0_2(private val first: Any?, private val id: Int, private val second: Any?) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        when (id) {
            2 -> drawNotes(receiver as ContentDrawScope, first as ScrollState, second as State<Boolean>)
            11 -> {
                val scope = receiver as DrawScope
                val icon = (second as MutableState<*>).value as? ImageBitmap ?: return Unit
                scope.drawImage(icon, dstSize = IntSize(scope.size.width.toInt(), scope.size.height.toInt()))
            }
            else -> throw UnsupportedOperationException("draw block $id")
        }
        return Unit
    }

    private fun drawNotes(scope: ContentDrawScope, scroll: ScrollState, focused: State<Boolean>) {
        scope.drawContent()
        val max = scroll.maxValue
        if (max <= 0 || max == Int.MAX_VALUE) return
        val viewport = scope.size.height
        val total = viewport + max
        val thumb = maxOf(viewport * viewport / total, 16f * scope.density)
        val top = (viewport - thumb) * scroll.value / max
        val width = 3f * scope.density
        val color = Color((if (focused.value) Palette.primaryText else Palette.secondaryText).toULong())
        scope.drawRoundRect(
            color.copy(alpha = if (focused.value) 0.9f else 0.35f),
            topLeft = Offset(scope.size.width - width - 2f * scope.density, top),
            size = Size(width, thumb),
            cornerRadius = CornerRadius(width / 2, width / 2),
        )
    }
}
