package drawscope

import androidx.compose.ui.graphics.drawscope.Stroke

/** `Stroke(width)` with the other parameters at their defaults. */
object Strokes {
    @JvmStatic fun stroke(width: Float): Stroke = Stroke(width)
}
