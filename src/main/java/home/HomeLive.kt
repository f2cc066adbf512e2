package home

import android.media.tv.TvView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.aerial.StateHolder
import app.aerial.SwitchLambda
import app.compose.LambdaBlock
import app.wallpaper.StatelessCallback
import app.wallpaper.TvPreview
import app.wallpaper.TvPreviewUtils
import media.MediaSourceRepository

/**
 * Home's live wallpaper for the Live source: the input that TvPreviewUtils picks plays in a TvView behind Home
 * (LambdaBlock 7: it takes no focus; WallpaperTvCallback logs what the input does) while Home is resumed. LambdaBlock 6
 * counts Home's returns; each one sets the view's tag "<input>#<count>", resets it and tunes the input's passthrough
 * channel 800 ms later (SwitchLambda 12, DelayedTune). Leaving Home lets the view go (LambdaBlock 8 → CleanupAction 1,
 * and StatelessCallback 11 as the view's release).
 */
@Composable
internal fun HomeLive() {
    if (MediaSourceRepository.currentWallpaper() != MediaSourceRepository.LIVE) return
    val context = LocalContext.current
    val input = remember { TvPreviewUtils.input(context) } ?: return
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val resumed = remember { mutableStateOf<Any?>(false) }
    val count = remember { mutableIntStateOf(0) }
    DisposableEffect(lifecycle) { LambdaBlock(lifecycle, resumed, count, 6).invoke(this) as DisposableEffectResult }
    if (resumed.value != true) return
    val connected = remember { mutableStateOf<Any?>(false) }
    val shown = remember { mutableIntStateOf(0) }
    val weakSignal = remember { mutableStateOf<Any?>(false) }
    val preview = remember { TvPreview(null) }
    DisposableEffect(preview) { LambdaBlock(preview, connected, weakSignal, 8).invoke(this) as DisposableEffectResult }
    AndroidView(
        factory = { (LambdaBlock(connected, shown, weakSignal, 7).invoke(it) as TvView).also { view -> preview.view = view } },
        modifier = Modifier.fillMaxSize(),
        onRelease = { StatelessCallback(11).invoke(it) },
        update = { SwitchLambda(input, 12, StateHolder.of(count)).invoke(it) },
    )
}
