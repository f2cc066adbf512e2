package app.coroutines

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A chip's drawBehind block ([kind] 6): fills the (clipped) chip with the current colour of [background]. */
class ChipBackground(private val background: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val color = when (val value = background.value) {
            is Color -> value
            is Long -> Color(value.toULong())
            else -> Color.Transparent
        }
        (scope as DrawScope).drawRect(color)
        return Unit
    }
}
