package display

import android.util.DisplayMetrics
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Display helpers of the activity content: the canvas density and the dark-theme flag it provides. */
object DisplayUtils {
    /** Whether the content is drawn in the dark theme (the TV theme is dark unless something provides false). */
    @JvmField
    val darkThemeLocal: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

    /** The density that lays the 960×540 canvas out on this display ([CanvasDensity]). */
    @JvmStatic
    fun density(metrics: DisplayMetrics): Float = CanvasDensity.of(metrics)
}
