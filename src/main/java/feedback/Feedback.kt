package feedback

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import settings.FeatureFlags
import settings.UiSoundsKind
import system.NavSound

/**
 * UI sounds. With the system set the platform's click effects play; with the Aerial set short
 * tones of its own play, prepared by [prepareAerial]; with Off none plays.
 */
object Feedback {
    @Volatile
    @JvmField
    var appContext: Context? = null

    @Volatile
    @JvmField
    var audioManager: AudioManager? = null

    @Volatile
    @JvmField
    var fontsRequested = false

    /** 1 up, 2 down, 3 left, 4 right: the last D-pad move and its event time. */
    @JvmField
    var lastMove = 0

    @JvmField
    var lastMoveTime = 0L

    @Volatile
    private var tones: ToneGenerator? = null

    /** Made ahead of the first sound, as the tone generator takes a moment to open. */
    @JvmStatic
    fun prepareAerial() {
        if (tones == null) tones = runCatching { ToneGenerator(AudioManager.STREAM_SYSTEM, 40) }.getOrNull()
    }

    @JvmStatic
    fun playSoundEffect(effect: Int, sound: NavSound) {
        if (FeatureFlags.uiSoundsKind.value == UiSoundsKind.Aerial) {
            prepareAerial()
            val tone = when (sound) {
                NavSound.Move -> ToneGenerator.TONE_PROP_BEEP
                NavSound.Select -> ToneGenerator.TONE_PROP_ACK
                NavSound.Back -> ToneGenerator.TONE_PROP_NACK
            }
            tones?.startTone(tone, 40)
        } else if (FeatureFlags.uiSoundsKind.value == UiSoundsKind.System) {
            audioManager?.playSoundEffect(effect)
        }
    }
}
