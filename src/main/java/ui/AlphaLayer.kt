package ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** A graphicsLayer block whose alpha follows [alpha] (an animated Float); [kind] 1 is the notes' focus background. */
class AlphaLayer(private val alpha: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).alpha = (alpha.value as Number).toFloat()
        return Unit
    }
}
