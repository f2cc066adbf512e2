@file:JvmName("ScreensaverKt")

package app.wallpaper

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/** Shows or hides the local screensaver's film surface. */
fun setVisible(visible: MutableState<Boolean>, value: Boolean) {
    visible.value = value
}

/**
 * A local film failed: its surface hides. While films remain that have not been tried since the start (the transition
 * counter stays below the number of films), playback goes on with the next one; otherwise the player stops and
 * [onFailed] hands over to the fallback screensaver.
 */
fun showFallback(player: ExoPlayer, onFailed: () -> Unit, visible: MutableState<Boolean>, retryCount: MutableIntState) {
    setVisible(visible, false)
    if (player.hasNextMediaItem() && retryCount.intValue < player.mediaItemCount) {
        player.seekToNextMediaItem()
        player.prepare()
        player.playWhenReady = true
        return
    }
    player.stop()
    onFailed()
}
