package app.coroutines

import app.media.PlaybackEvents

/** Receives the playback key events the controller does not hand to the player itself. */
fun interface PlaybackListener {
    fun onEvent(events: PlaybackEvents)
}
