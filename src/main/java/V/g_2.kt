package V

import androidx.compose.ui.graphics.drawscope.Stroke

/** `Stroke(width)` with the other parameters at their defaults. */
object g_2 {
    @JvmStatic fun stroke(width: Float): Stroke = Stroke(width)
}
