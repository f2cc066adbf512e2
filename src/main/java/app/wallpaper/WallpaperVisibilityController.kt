/*
 * Runs one step of the wallpaper's move between video, picture and fade states, reading and
 * writing shared mutable flags in a fixed order. With the skip flag set, it animates the fade and
 * clears the initializing flag. It then either waits in preview for a picture to appear or reloads
 * the repository's current picture. Without the skip flag, it may apply a pending picture, request
 * a render for visible video, and load the next video. Otherwise it loads the current picture
 * after delays.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import graphics.BitmapHolder
import app.settings.FadeAnimator
import media.MediaSourceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun CoroutineScope.controlWallpaperVisibility(
    skipFadeAnimation: Boolean,
    preview: Boolean,
    fadePercent: FadeAnimator,
    fade: FadeController,
    wallpaperInfo: MutableState<BitmapHolder?>,
    videoLayer: VideoLayer,
    pictureVisible: MutableState<Boolean>,
    videoVisible: MutableState<Boolean>,
    requestRender: MutableState<Boolean>,
    newPictureInitializing: MutableState<Boolean>,
    newPicturesAvailable: MutableState<Boolean>,
    context: Context,
    readyForNext: MutableState<Boolean>
) {
    if (!skipFadeAnimation && !preview) {
        if (wallpaperInfo.value != null && fadePercent.value == 0f) {
            WallpaperUtils.applyPendingPicture(fade, videoLayer, wallpaperInfo, pictureVisible)
        }
    }
    if (!skipFadeAnimation) {
        if (videoVisible.value) {
            requestRender.value = true
            newPictureInitializing.value = true
        }
    }
    if (skipFadeAnimation) {
        WallpaperUtils.animateFade(fadePercent, newPictureInitializing, newPicturesAvailable)
    }
    // Read before the flag is reset below
    val waitForPicture =
        skipFadeAnimation && newPictureInitializing.value && preview && fadePercent.value > 0f
    if (skipFadeAnimation) {
        newPictureInitializing.value = false
    }
    if (waitForPicture) {
        // If no picture becomes visible within 4000 ms, the fade snaps to zero instead of staying
        // partly faded.
        val shown = withTimeoutOrNull(4000L) {
            snapshotFlow { pictureVisible.value }.first { it }
        }
        if (shown == null) {
            fadePercent.snapTo(0f)
        }
        return
    }
    if (skipFadeAnimation) {
        if (wallpaperInfo.value == null) {
            fadePercent.snapTo(0f)
        }
        if (!preview) {
            val picture = MediaSourceRepository.currentPicture()
            if (picture != null) {
                WallpaperUtils.loadPicture(
                    context, fadePercent, fade, newPicturesAvailable, readyForNext, wallpaperInfo, picture
                )
            }
        }
        return
    }
    if (videoVisible.value && MediaSourceRepository.hasNextMedia(MediaSourceRepository)) {
        WallpaperUtils.loadNextVideo(context, readyForNext, videoVisible)
        return
    }
    // A fade left above zero with no video gets 1400 ms for wallpaper info to arrive before
    // snapping to zero.
    if (fadePercent.value > 0f && !videoVisible.value) {
        delay(1400L)
        if (wallpaperInfo.value == null) {
            fadePercent.snapTo(0f)
        }
    }
    delay(3000L)
    val picture = MediaSourceRepository.currentPicture()
    // After another 3000 ms, loading is abandoned if the next item is ready, video is showing,
    // rendering is paused, wallpaper info already exists, or the repository has no picture.
    if (readyForNext.value || videoVisible.value || RenderFlags.paused || wallpaperInfo.value != null ||
        picture == null
    ) {
        return
    }
    WallpaperUtils.loadPicture(
        context, fadePercent, fade, newPicturesAvailable, readyForNext, wallpaperInfo, picture
    )
    // When loading left no wallpaper info, the renderer is cleared on its own executor, and any
    // exception from submitting that task is swallowed.
    if (wallpaperInfo.value == null) {
        val renderer = fade.renderer
        runCatching { renderer.executor.execute { renderer.clear() } }
    }
}
