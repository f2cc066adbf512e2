/*
 * Drives a video wallpaper player kept in shared Compose state and switches between two paths on
 * screensaverMode. In screensaver mode it waits, reuses or creates the ExoPlayer, publishes it to
 * enabledFlag and resultHolder, and starts playback. Otherwise it either tears the video down, or
 * pauses it and fades savedPosition to 0 over a still frame grabbed at the paused position, then
 * releases the player. Both paths recheck the shared flags after suspending, because other code
 * can change them in the meantime.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import theme.Easings
import app.picture.PictureWallpaper
import diagnostics.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** Starts the video wallpaper, or stops it while idle and hands over to a still picture of the stopped film. */
class VideoWallpaperJob(
    private val screensaverMode: Boolean,
    private val savedPosition: Animatable<Float, AnimationVector1D>,
    private val idleFlag: MutableState<Job?>,
    private val enabledFlag: MutableState<ExoPlayer?>,
    private val context: Context,
    private val pictureFlag: MutableState<Boolean>,
    private val pictureRef: MutableState<Any?>,
    private val videoRef: CoroutineScope,
    private val cacheRef: MutableState<Boolean>,
    private val wallpaperRef: MutableState<Any?>,
    private val resultHolder: PlaybackController,
    private val stopRef: MutableState<Boolean>,
    private val pageRef: MutableState<Boolean>,
    private val idleRef: MutableState<Boolean>,
    private val coroutineScope: MutableState<Boolean>,
) {
    suspend fun run(scope: CoroutineScope) {
        if (screensaverMode) {
            // The block never finishes by itself, so this acts as a 3000 ms wait that ends early
            // only if the coroutine is cancelled.
            withTimeoutOrNull(3000L) { awaitCancellation() }

            // Give a still running job a short time to finish before starting playback.
            val pending = idleFlag.value
            if (pending != null) {
                // The join is capped at 1500 ms; if the earlier job is still running then,
                // playback starts anyway.
                withTimeoutOrNull(1500L) { pending.join() }
            }

            if (enabledFlag.value == null) {
                val saved = ScreensaverHandoff.saved
                if (saved != null) {
                    // Cleared before restore is called, so a saved handoff is used at most once,
                    // even when restore returns false.
                    ScreensaverHandoff.saved = null
                    if (PictureWallpaper.restore(saved.positionMs, saved.source, saved.mediaId)) {
                        AppLog.d(
                            "video wallpaper: back from the screensaver onto its picture (" +
                                saved.mediaId + " at " + saved.positionMs + " ms)"
                        )
                    }
                }
            }

            var player = enabledFlag.value
            if (player == null) {
                player = createPlayer(context, pictureFlag, pictureRef, videoRef, cacheRef, savedPosition, wallpaperRef)
                // Published to both enabledFlag and resultHolder, so later non-screensaver runs
                // find this player through enabledFlag.
                if (player != null) {
                    enabledFlag.value = player
                    resultHolder.player = player
                }
                if (player == null) return
            }

            AppLog.d(
                "video wallpaper starts (" + player.currentMediaItem?.mediaId + " at " + player.currentPosition +
                    " ms, idle " + stopRef.value + ")"
            )
            attachPlayerLogger(player, "video wallpaper")
            PictureWallpaper.pendingFrame.value = null
            PictureWallpaper.pendingFrameId = null
            // Only a player in STATE_IDLE is prepared, so a player that is already prepared is not
            // prepared again.
            if (player.playbackState == Player.STATE_IDLE) {
                player.prepare()
            }
            player.playWhenReady = true
            // Each change of pictureRef animates savedPosition to 1, and this collect stays
            // suspended while the coroutine runs.
            snapshotFlow { pictureRef.value }.collect { savedPosition.animateTo(1f) }
            return
        }

        val player = enabledFlag.value ?: return

        if (!cacheRef.value) {
            // A savedPosition above 0 means the video has been faded in at least partly; only
            // then, and only when pageRef is set, is a still frame offered.
            if (savedPosition.value > 0f && pageRef.value) {
                if (showStillFrame(savedPosition, context, wallpaperRef, pictureFlag, resultHolder, enabledFlag, pictureRef, player)) {
                    return
                }
            }
            // Snaps without animation before teardown, so savedPosition reads 0 once the player is
            // gone.
            savedPosition.snapTo(0f)
            tearDownVideo(videoRef, enabledFlag, resultHolder, pictureRef, context, wallpaperRef, pictureFlag, idleFlag)
            return
        }

        // Idle: stop the film and fade over to a still picture of it.
        player.playWhenReady = false
        AppLog.d("video wallpaper stops at " + player.currentPosition + " ms")
        if (savedPosition.value > 0f) {
            val mediaId = player.currentMediaItem?.mediaId
            val position = player.currentPosition
            // Without a media id there is nothing to grab a frame of, so raceSignals is not called
            // and tookOver stays false.
            val tookOver = if (idleRef.value && mediaId != null) {
                raceSignals({ idleRef.value && cacheRef.value }, { coroutineScope.value })
            } else {
                false
            }

            // cacheRef is read again after raceSignals, so a change that happened while it ran
            // takes the same teardown path as above.
            if (!cacheRef.value) {
                if (pageRef.value) {
                    if (showStillFrame(savedPosition, context, wallpaperRef, pictureFlag, resultHolder, enabledFlag, pictureRef, player)) {
                        return
                    }
                }
                savedPosition.snapTo(0f)
                tearDownVideo(videoRef, enabledFlag, resultHolder, pictureRef, context, wallpaperRef, pictureFlag, idleFlag)
                return
            }

            val frame = if (mediaId != null) {
                grabFrame(context, wallpaperRef, pictureFlag, mediaId, position, true)
            } else {
                null
            }
            if (frame != null) {
                PictureWallpaper.showFrame(frame.first, mediaId, frame.second)
            }
            if (tookOver) {
                AppLog.d("video wallpaper picture takes over from the stopped film")
            }
            // The fade takes 320 ms when a grabbed frame is shown beneath, and 600 ms when nothing
            // was grabbed.
            savedPosition.animateTo(
                0f,
                tween(durationMillis = if (frame != null) 320 else 600, easing = Easings.fade),
            )
            if (tookOver) {
                releasePlayer(resultHolder, enabledFlag, pictureRef)
                return
            }
        }

        // Keep the stopped player for a while before releasing it.
        delay(120000L)
        // Reached only when savedPosition was already 0 or no takeover happened, and only after
        // the 120000 ms delay ran to the end; cancellation during the delay leaves the paused
        // player unreleased.
        releasePlayer(resultHolder, enabledFlag, pictureRef)
    }
}
