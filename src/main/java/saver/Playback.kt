package saver

import android.content.Context
import android.media.AudioManager

/** Whether any app plays sound now (then the screensaver does not start as the system dream). */
object Playback {
    @JvmStatic
    fun isPlaying(context: Context): Boolean =
        context.getSystemService(AudioManager::class.java)?.isMusicActive == true
}
