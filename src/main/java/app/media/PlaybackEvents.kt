package app.media

import android.content.Context
import android.os.SystemClock

/** A playback key event handed to the controls: the app context it came in and when (elapsed realtime, ms). */
class PlaybackEvents(@JvmField val context: Context, @JvmField val timeMs: Long) {
    companion object {
        @JvmStatic
        fun create(context: Context): PlaybackEvents =
            PlaybackEvents(context.applicationContext ?: context, SystemClock.elapsedRealtime())
    }
}
