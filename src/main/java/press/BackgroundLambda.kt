package press

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A drawBehind block that fills the (clipped) area with the animated colour in [color] (kinds 9 and 10). */
class BackgroundLambda(@JvmField val color: State<*>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        (scope as DrawScope).drawRect(color.value as Color)
        return Unit
    }
}
