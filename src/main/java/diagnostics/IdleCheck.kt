package diagnostics

import android.app.Activity
import android.media.AudioManager
import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Whether the TV is idle enough for the screensaver: the screen is on, the launcher is in front and no sound
 * plays (a film or music in another app keeps it away).
 */
object IdleCheck {
    @JvmStatic
    fun isIdle(activity: Activity): Boolean {
        val interactive = (activity.getSystemService(Activity.POWER_SERVICE) as? PowerManager)?.isInteractive ?: true
        if (!interactive) return false
        if (activity is LifecycleOwner && !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        val audio = activity.getSystemService(Activity.AUDIO_SERVICE) as? AudioManager
        return audio?.isMusicActive != true
    }
}
