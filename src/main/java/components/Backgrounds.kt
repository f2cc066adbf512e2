package components

import androidx.compose.ui.Modifier

/** The app's rounded background under the name the wallpaper settings call it by. */
object Backgrounds {
    /** A rounded background of [color] (a packed Compose colour) with [radius] dp corners. */
    @JvmStatic
    fun rounded(modifier: Modifier, color: Long, radius: Float): Modifier =
        app.coroutines.ScreenRouter.background(modifier, color, radius)
}
