package display

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Display helpers of the activity content: the dark-theme flag it provides. */
object DisplayUtils {
    /** Whether the content is drawn in the dark theme (the TV theme is dark unless something provides false). */
    @JvmField
    val darkThemeLocal: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
}
