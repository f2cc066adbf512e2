package home

import android.view.SurfaceView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.media3.exoplayer.ExoPlayer
import app.wallpaper.AerialStopHandler
import app.media.CurrentFilm
import app.wallpaper.sharedPlaybackController
import app.wallpaper.VideoWallpaperJob
import kotlinx.coroutines.Job
import media.MediaSourceRepository
import settings.FeatureFlags
import videos.VideoLibrary

/** Whether wallpaper source [source] is a film source: the daily Aerial set, whose films FilmIndex lists. */
internal fun isFilmSource(source: String?): Boolean = source?.startsWith("daily:") == true

/**
 * Home's video wallpaper for a film source: the film job (VideoWallpaperJob) starts the film
 * 3 s after Home shows and fades it in; while Home is idle (not in front, or under the screensaver) and the wallpaper
 * motion is "When idle", it stops the film on a still and lets the player go; when the source is no film source any
 * more, the film goes. The film is drawn in a SurfaceView; when Aerial stops, AerialStopHandler lets the film go.
 * Its player and film are held in PlaybackController.instance, where the films screensaver starts from.
 */
@Composable
internal fun HomeFilm(activity: com.belsalor.launcher.MainActivity) {
    val context = LocalContext.current
    val vm = activity.viewModel
    val film = isFilmSource(MediaSourceRepository.currentWallpaper())
    val idle = !vm.isActive()
    val stops = idle && !FeatureFlags.wallpaperAlwaysMoves.value
    val alpha = remember { Animatable(0f) }
    val pending = remember { mutableStateOf<Job?>(null) }
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    val firstFrame = remember { mutableStateOf(false) }
    val mediaId = remember { mutableStateOf<Any?>(null) }
    val surface = remember { mutableStateOf<Any?>(null) }
    val holder = remember { sharedPlaybackController() }
    val scope = rememberCoroutineScope()
    val stopping = remember { mutableStateOf(false) }
    val idleState = remember { mutableStateOf(false) }
    val visible = remember { mutableStateOf(false) }
    val covered = remember { mutableStateOf(false) }
    val active = remember { mutableStateOf(false) }
    SideEffect {
        stopping.value = stops
        idleState.value = idle
        visible.value = vm.isVisible()
        covered.value = vm.screensaver.value
        active.value = vm.isActive()
    }
    LaunchedEffect(film, stops) {
        if (!film && player.value == null) return@LaunchedEffect
        val start = film && !stops
        if (!start) pending.value = coroutineContext[Job]
        VideoWallpaperJob(
            start, alpha, pending, player, context, firstFrame, mediaId, scope, stopping, surface, holder, idleState,
            visible, covered, active
        ).run(this)
    }
    // The film playing, under the films' id, is where the films screensaver starts (PlaybackController.currentPlaybackInfo).
    LaunchedEffect(holder) {
        snapshotFlow { mediaId.value }.collect { holder.currentItem.value = (it as String?)?.let { id -> CurrentFilm(VideoLibrary.idOf(id)) } }
    }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        AerialStopHandler(scope, player, holder, mediaId, context, surface, firstFrame, pending, alpha).invoke()
    }
    if (film || player.value != null) {
        AndroidView(
            { SurfaceView(it).also { view -> surface.value = view } },
            Modifier.fillMaxSize().alpha(alpha.value)
        )
    }
}
