package visibility

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the backdrop of an animated block: a dim layer while [visible] (the group's [kind] 2). */
class VisibilityCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val visible: Boolean) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        if (visible) (arg as DrawScope).drawRect(Color.Black.copy(alpha = 0.5f))
        return Unit
    }
}
