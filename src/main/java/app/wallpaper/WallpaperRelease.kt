package app.wallpaper

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Lets the video wallpaper go at once (Aerial stops): the player is released, its states cleared, a pending start cancelled. */
object WallpaperRelease {
    @JvmStatic
    fun release(
        videoScope: CoroutineScope,
        enabledFlag: MutableState<ExoPlayer?>,
        holder: PlaybackController,
        pictureRef: MutableState<Any?>,
        context: Context,
        wallpaperRef: MutableState<Any?>,
        pictureFlag: MutableState<Boolean>,
        idleFlag: MutableState<Job?>,
    ) {
        idleFlag.value?.cancel()
        idleFlag.value = null
        releasePlayer(holder, enabledFlag, pictureRef)
        pictureFlag.value = false
    }

    /** The film layer's visibility drops to 0 once the film is gone (run by [AnimateJob]). */
    @JvmStatic
    suspend fun dismiss(visibility: Animatable<Float, AnimationVector1D>) {
        visibility.snapTo(0f)
    }
}
