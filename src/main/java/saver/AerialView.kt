package saver

import androidx.media3.common.Player

/** The Aerial film view on screen, with its player; [current] is the one shown now. */
class AerialView(@JvmField val player: Player?) {
    fun pause() {
        player?.pause()
    }

    companion object {
        @Volatile
        @JvmField
        var current: AerialView? = null
    }
}
