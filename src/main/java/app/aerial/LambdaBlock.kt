package app.aerial

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.Composable
import com.belsalor.launcher.MainActivity
import home.HomeScreen
import home.Screensaver

/**
 * Composable content blocks the Java composables hand to `composableLambda` (called with the composer wrapper and
 * the changed flags): kind 4 is the activity's content (Home), kind 5 the dream's (the screensaver). Both leave out
 * animations when the system's animator scale is 0.
 */
class LambdaBlock(val kind: Int, val target: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val context = target as Context
        val disableAnimations = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f) == 0f
        val content: @Composable () -> Unit = when (kind) {
            4 -> { { HomeScreen(context as MainActivity, disableAnimations) } }
            else -> { { Screensaver(disableAnimations) } }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke((composer as compose.runtime.AppComposer).c, 0)
        return Unit
    }
}
