package app.coroutines

import androidx.compose.ui.Modifier

/** Modifier helpers under the name the city picker uses. */
object ModifierExtensions {
    /** A rounded background of [color] (a packed Compose colour) with [radius] dp corners ([ScreenRouter.background]). */
    @JvmStatic
    fun roundedBackground(modifier: Modifier, color: Long, radius: Int): Modifier =
        ScreenRouter.background(modifier, color, radius.toFloat())
}
