package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.layout.LayoutSpec
import app.media.FilmIndex
import app.metrics.ScreenMetrics
import app.picture.PictureWallpaper
import app.text.TextSpec
import diagnostics.AppLog
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.floor

/** Process-wide wallpaper switches. */
object RenderFlags {
    /** Set while the wallpaper must not load new pictures (a film or the screensaver has the screen). */
    @JvmField @Volatile var paused: Boolean = false
}

/** The PlaybackController in the static slot, made on first use. */
@Synchronized
fun sharedPlaybackController(): PlaybackController =
    PlaybackController.instance ?: PlaybackController().also { PlaybackController.instance = it }

/** Where the screensaver's film stopped, for Home to carry on from its picture. */
object ScreensaverHandoff {
    class Saved(val positionMs: Long, val source: String?, val mediaId: String)

    @Volatile @JvmField var saved: Saved? = null
}

/** Draws the wallpaper picture off the UI thread: [executor] runs its work, [current] is what it shows. */
class PictureRenderer {
    val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "wallpaper-renderer").apply { isDaemon = true } }
    val current = AtomicReference<Bitmap?>(null)
    val shown: MutableState<Bitmap?> = mutableStateOf(null)

    fun show(bitmap: Bitmap?) {
        current.set(bitmap)
        shown.value = bitmap
    }

    /** Drops the picture: nothing is drawn until the next [show]. */
    fun clear() = show(null)
}

/** The picture wallpaper's crossfade: the renderer the fade hands pictures to. */
class FadeController(val renderer: PictureRenderer = PictureRenderer())

/** The film layer of the wallpaper: whether it shows and the surface it draws into. */
class VideoLayer {
    val visible: MutableState<Boolean> = mutableStateOf(false)
    val surface: MutableState<SurfaceView?> = mutableStateOf(null)
}

/** Home's tile grid worked out for one screen. */
data class ResolvedLayout(val columns: Int, val tileWidthPx: Int, val tileHeightPx: Int, val gapPx: Int, val marginPx: Int, val textSizePx: Float)

/**
 * Fits [spec] to [metrics]: compact mode takes one column more. [small] is set when the tiles come out narrower than
 * the spec's minimum (labels are left out then).
 */
internal fun resolveLayout(spec: LayoutSpec, compact: Boolean, small: MutableState<Boolean>, metrics: ScreenMetrics, text: TextSpec): ResolvedLayout {
    val columns = (if (compact) spec.columns + 1 else spec.columns).coerceAtLeast(1)
    val gap = (spec.gapDp * metrics.density).toInt()
    val margin = (spec.marginDp * metrics.density).toInt()
    val width = floor((metrics.widthPx - 2 * margin - (columns - 1) * gap).toFloat() / columns).toInt().coerceAtLeast(0)
    val height = if (spec.tileAspect > 0f) (width / spec.tileAspect).toInt() else width
    small.value = width < spec.minTileDp * metrics.density
    return ResolvedLayout(columns, width, height, gap, margin, text.sizeSp * text.fontScale * metrics.density)
}

private fun filmFile(context: Context, mediaId: String) =
    FilmIndex.films(context).firstOrNull { it.file.name == mediaId || it.file.path == mediaId }?.file

/**
 * A muted, looping player over the wallpaper films (from the still picture's film and position when one shows), drawing into the surface in [wallpaperRef] when there is one; null
 * when there are no films. [pictureRef] follows the film playing (its media id) and [pictureFlag] is set once a frame
 * showed.
 */
internal fun createPlayer(
    context: Context,
    pictureFlag: MutableState<Boolean>,
    pictureRef: MutableState<Any?>,
    videoScope: CoroutineScope,
    cacheRef: MutableState<Boolean>,
    savedPosition: Animatable<Float, AnimationVector1D>,
    wallpaperRef: MutableState<Any?>,
): ExoPlayer? {
    val films = FilmIndex.films(context)
    if (films.isEmpty()) return null
    val player = ExoPlayer.Builder(context.applicationContext).build()
    val items = films.map { MediaItem.Builder().setUri(android.net.Uri.fromFile(it.file)).setMediaId(it.file.name).build() }
    // A film that stopped on a still picture goes on from there.
    val stopped = items.indexOfFirst { it.mediaId == PictureWallpaper.pendingFrameId }
    if (stopped >= 0) player.setMediaItems(items, stopped, PictureWallpaper.pendingPositionMs) else player.setMediaItems(items)
    player.repeatMode = Player.REPEAT_MODE_ALL
    player.volume = 0f
    (wallpaperRef.value as? SurfaceView)?.let { player.setVideoSurfaceView(it) }
    player.addListener(object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            pictureRef.value = mediaItem?.mediaId
        }

        override fun onRenderedFirstFrame() {
            pictureFlag.value = true
        }
    })
    pictureRef.value = player.currentMediaItem?.mediaId
    return player
}

/** Logs the player's state changes and errors under [tag]. */
internal fun attachPlayerLogger(player: ExoPlayer, tag: String) {
    player.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            AppLog.d("$tag: state $playbackState at ${player.currentPosition} ms")
        }

        override fun onPlayerError(error: PlaybackException) {
            AppLog.d("$tag: error ${error.errorCodeName}: ${error.message}")
        }
    })
}

/**
 * A still of film [mediaId] at [positionMs] (the exact frame when [exact], else the nearest key frame) and the
 * position it shows; null when the film can't be read.
 */
internal suspend fun grabFrame(
    context: Context,
    wallpaperRef: MutableState<Any?>,
    pictureFlag: MutableState<Boolean>,
    mediaId: String,
    positionMs: Long,
    exact: Boolean,
): Pair<Bitmap?, Long>? = withContext(Dispatchers.IO) {
    val file = filmFile(context, mediaId) ?: return@withContext null
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(file.path)
        val option = if (exact) MediaMetadataRetriever.OPTION_CLOSEST else MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        val frame = retriever.getFrameAtTime(positionMs * 1000L, option) ?: return@withContext null
        Pair(frame, positionMs)
    } catch (e: RuntimeException) {
        AppLog.d("video wallpaper: no frame of $mediaId at $positionMs ms (${e.message})")
        null
    } finally {
        retriever.release()
    }
}

/** Releases the player and forgets it. */
internal fun releasePlayer(holder: PlaybackController, enabledFlag: MutableState<ExoPlayer?>, pictureRef: MutableState<Any?>) {
    val player = enabledFlag.value ?: holder.player
    holder.player = null
    enabledFlag.value = null
    pictureRef.value = null
    player?.release()
}

/**
 * Leaves a visible film as a still picture: grabs the frame it stopped on, shows it, hides the film and releases the
 * player. False (nothing changed) when no frame could be had.
 */
internal suspend fun showStillFrame(
    savedPosition: Animatable<Float, AnimationVector1D>,
    context: Context,
    wallpaperRef: MutableState<Any?>,
    pictureFlag: MutableState<Boolean>,
    holder: PlaybackController,
    enabledFlag: MutableState<ExoPlayer?>,
    pictureRef: MutableState<Any?>,
    player: ExoPlayer,
): Boolean {
    val mediaId = player.currentMediaItem?.mediaId ?: return false
    val position = player.currentPosition
    player.playWhenReady = false
    val frame = grabFrame(context, wallpaperRef, pictureFlag, mediaId, position, true)
    val bitmap = frame?.first ?: return false
    PictureWallpaper.showFrame(bitmap, mediaId, frame.second)
    savedPosition.snapTo(0f)
    releasePlayer(holder, enabledFlag, pictureRef)
    return true
}

/** Hides the film at once: the player is released, its states cleared and a pending start cancelled. */
internal suspend fun tearDownVideo(
    videoScope: CoroutineScope,
    enabledFlag: MutableState<ExoPlayer?>,
    holder: PlaybackController,
    pictureRef: MutableState<Any?>,
    context: Context,
    wallpaperRef: MutableState<Any?>,
    pictureFlag: MutableState<Boolean>,
    idleFlag: MutableState<Job?>,
) = WallpaperRelease.release(videoScope, enabledFlag, holder, pictureRef, context, wallpaperRef, pictureFlag, idleFlag)

/** Waits (at most 5 s) for one of two conditions: true when [first] holds first, false when [second] does or on time-out. */
internal suspend fun raceSignals(first: () -> Boolean, second: () -> Boolean): Boolean =
    withTimeoutOrNull(5000L) {
        snapshotFlow { if (first()) true else if (second()) false else null }.filterNotNull().first()
    } ?: false

// The picture-wallpaper steps of the visibility and render jobs, on WallpaperUtils (extensions, so this file needs no
// edit of the object itself).

/** Hands the loaded picture in [wallpaperInfo] to the renderer: the picture shows and the film layer hides. */
internal fun WallpaperUtils.applyPendingPicture(
    fade: FadeController,
    videoLayer: VideoLayer,
    wallpaperInfo: MutableState<graphics.BitmapHolder?>,
    pictureVisible: MutableState<Boolean>,
) {
    val picture = wallpaperInfo.value ?: return
    fade.renderer.executor.execute { fade.renderer.show(picture.bitmap) }
    videoLayer.visible.value = false
    pictureVisible.value = true
}

/** Fades the picture in while a new one is coming or available, else out. */
internal suspend fun WallpaperUtils.animateFade(
    fadePercent: app.settings.FadeAnimator,
    newPictureInitializing: MutableState<Boolean>,
    newPicturesAvailable: MutableState<Boolean>,
) {
    val target = if (newPictureInitializing.value || newPicturesAvailable.value) 1f else 0f
    fadePercent.animateTo(target, androidx.compose.animation.core.tween(600, easing = theme.Easings.fade))
}

/** Whether a new picture is showing. */
internal fun WallpaperUtils.isShowing(newPicturesAvailable: androidx.compose.runtime.State<Boolean>): Boolean =
    newPicturesAvailable.value

/**
 * Loads [picture] (scaled down to about the screen's size, off the main thread), shows it and fades it in. A file
 * that can't be decoded changes nothing.
 */
internal suspend fun WallpaperUtils.loadPicture(
    context: Context,
    fadePercent: app.settings.FadeAnimator,
    fade: FadeController,
    newPicturesAvailable: MutableState<Boolean>,
    readyForNext: MutableState<Boolean>,
    wallpaperInfo: MutableState<graphics.BitmapHolder?>,
    picture: java.io.File,
) {
    val metrics = context.resources.displayMetrics
    val bitmap = withContext(Dispatchers.IO) {
        val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(picture.path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= metrics.widthPixels && bounds.outHeight / (sample * 2) >= metrics.heightPixels) sample *= 2
        android.graphics.BitmapFactory.decodeFile(picture.path, android.graphics.BitmapFactory.Options().apply { inSampleSize = sample })
    }
    if (bitmap == null) {
        AppLog.d("wallpaper picture ${picture.name} could not be read")
        return
    }
    wallpaperInfo.value = graphics.BitmapHolder(bitmap)
    fade.renderer.executor.execute { fade.renderer.show(bitmap) }
    newPicturesAvailable.value = true
    readyForNext.value = false
    fadePercent.animateTo(1f)
}

/** Asks for the next film: the film job moves on once [readyForNext] is set; the film layer stays shown. */
internal fun WallpaperUtils.loadNextVideo(context: Context, readyForNext: MutableState<Boolean>, videoVisible: MutableState<Boolean>) {
    if (!videoVisible.value) return
    readyForNext.value = true
}

/** A copy of what [surface] shows, or null when it has no valid surface or the copy fails. */
internal suspend fun WallpaperUtils.captureBitmap(surface: SurfaceView): Bitmap? {
    val holder = surface.holder
    if (!holder.surface.isValid || surface.width <= 0 || surface.height <= 0) return null
    val bitmap = Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888)
    val result = kotlinx.coroutines.suspendCancellableCoroutine<Int> { cont ->
        android.view.PixelCopy.request(surface, bitmap, { cont.resumeWith(Result.success(it)) }, android.os.Handler(android.os.Looper.getMainLooper()))
    }
    return if (result == android.view.PixelCopy.SUCCESS) bitmap else null
}
