package home

import android.view.SurfaceView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.wallpaper.DisposableHandler
import app.wallpaper.PlaybackController
import app.wallpaper.ScreensaverHandoff
import app.wallpaper.WallpaperWorker
import media.MediaSourceRepository
import videos.VideoLibrary

/**
 * The films screensaver (My videos mode): the user's films play in turn (WallpaperWorker job 1, from the wallpaper's
 * film and position), a film that can't play is passed over (ScreensaverPlayerListener); when none can play any more,
 * or there is none, the films give way to the clock. When the screensaver ends, where its film was left goes back to
 * the wallpaper's film (ScreensaverHandoff, taken by ScreensaverDisposable).
 */
@Composable
internal fun ScreensaverFilms() {
    val ended = remember { mutableStateOf(false) }
    if (!ended.value) FilmPlayer { ended.value = true }
}

@Composable
private fun FilmPlayer(onFailed: () -> Unit) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context.applicationContext).build() }
    val seen = remember { HashSet<Any?>() }
    val visible = remember { mutableStateOf(false) }
    val aspect = remember { mutableFloatStateOf(16f / 9f) }
    val transitions = remember { mutableIntStateOf(0) }
    DisposableEffect(player) {
        DisposableHandler(player, seen, visible, aspect, transitions, onFailed, true).invoke(this) as DisposableEffectResult
    }
    // Disposed before the effect above (effects go in the reverse order), while the player still has its position.
    DisposableEffect(player) {
        onDispose {
            val film = player.currentMediaItem?.localConfiguration?.uri?.lastPathSegment
            // A stopped player (none of the films could play) hands nothing back.
            if (film != null && player.playbackState != Player.STATE_IDLE) {
                ScreensaverHandoff.saved = ScreensaverHandoff.Saved(player.currentPosition, MediaSourceRepository.currentWallpaper(), film)
            }
        }
    }
    LaunchedEffect(player) {
        WallpaperWorker(
            VideoLibrary.all(context), onFailed, PlaybackController.instance?.currentPlaybackInfo(), player, null, 1
        ).invoke(this, null)
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AndroidView(
            { SurfaceView(it).also { view -> player.setVideoSurfaceView(view) } },
            Modifier.aspectRatio(aspect.floatValue).alpha(if (visible.value) 1f else 0f)
        )
    }
}
