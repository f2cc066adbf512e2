package compose

import android.content.Context
import android.media.AudioManager
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import feedback.Feedback
import system.NavSound
import kotlin.math.roundToInt

/** The app's Pressable composable and device helpers, with kotlin.math's roundToInt and VelocityKt's packing. */
object PressHelpers {
    /** Pressable (see app.ui.FocusScaleButtonKt). */
    @JvmStatic
    fun Pressable(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, focusRequester: FocusRequester?, focusScale: Float,
          onKeyEvent: Function1<*, *>?, label: String?, content: Any, composer: Any, changed: Int, defaults: Int) =
        app.ui.FocusScaleButton(onClick, modifier, enabled, focusRequester, focusScale, onKeyEvent, label, content,
            composer, changed, defaults)

    /** A tap target without indication or focus (the dismiss scrim): taps run [onClick]. */
    @JvmStatic
    fun onTap(modifier: Modifier, onClick: Function0<*>): Modifier =
        modifier.pointerInput(onClick) { detectTapGestures { onClick.invoke() } }

    /** Consumes the taps on a panel, so they do not reach the dismiss scrim beneath it. */
    @JvmStatic
    fun consumeTaps(modifier: Modifier): Modifier = modifier.pointerInput(Unit) { detectTapGestures { } }

    /** Whether the music stream's volume is fixed (the device offers no volume control). */
    @JvmStatic
    fun isVolumeFixed(context: Context): Boolean =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.isVolumeFixed ?: true

    /** Whether this is a playback device (a set-top box: HDMI-CEC device type 4), which has no panel to dim. */
    @JvmStatic
    fun isPlaybackDevice(): Boolean = systemProperty("ro.hdmi.device_type").split(',').any { it.trim() == "4" }

    /** The UI click sound. */
    @JvmStatic
    fun playClickSound() = Feedback.playSoundEffect(AudioManager.FX_KEY_CLICK, NavSound.Select)

    /** `Velocity(x, y)`: the two floats packed as Velocity packs them. */
    @JvmStatic
    fun velocity(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    private fun systemProperty(name: String): String = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
    }.getOrNull().orEmpty()
}
