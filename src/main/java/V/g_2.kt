package V

import androidx.compose.ui.graphics.drawscope.Stroke

/** `Stroke(width)` with the other parameters at their defaults. */
object g_2 {
    @JvmStatic fun a(width: Float): Stroke = Stroke(width)
}
