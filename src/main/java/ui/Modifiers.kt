package ui

import androidx.compose.ui.Modifier

/** Modifier helpers of the settings screens. */
object Modifiers {
    /** A rounded background of [color] (a packed Compose colour) with [radius] dp corners. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, radius: Float): Modifier =
        app.coroutines.RoundedShapes.background(modifier, color, radius)
}
