package geometry

import androidx.compose.foundation.Canvas
import androidx.compose.ui.Modifier

/** `Canvas(modifier, onDraw)` as AnimatedTileContent calls it; [onDraw] gets the real DrawScope. */
object CanvasBox {
    @JvmStatic fun draw(modifier: Modifier, onDraw: Function1<*, *>, composer: Any, changed: Int) {
        @Suppress("UNCHECKED_CAST") val draw = onDraw as Function1<Any?, Any?>
        compose.compose(composer) { Canvas(modifier) { draw.invoke(this) } }
    }
}
