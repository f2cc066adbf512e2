package home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.aerial.applyWallpaper
import app.media.BitmapHolder
import app.settings.FadeAnimator
import app.wallpaper.FadeController
import app.wallpaper.VideoLayer
import app.wallpaper.controlWallpaperVisibility
import app.wallpaper.renderWallpaperTimed
import media.MediaSourceRepository
import tiles.WallpaperPicker

/**
 * Home's picture wallpaper over the kept backdrop: 3 s after Home shows (and again when the source changes) the
 * visibility job of the first commit loads the current picture and fades it in; a picture that shows is
 * baked and kept (the render job, MediaSourceRepository.saveWallpaper); once one shows, and again when the display
 * changes, the system wallpaper follows it (applyWallpaper, when the system wallpaper setting asks for it).
 */
@Composable
internal fun HomeWallpaper() {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val source = MediaSourceRepository.currentWallpaper()
    val fadePercent = remember { FadeAnimator() }
    val fade = remember { FadeController() }
    val videoLayer = remember { VideoLayer() }
    val picker = remember { WallpaperPicker() }
    val wallpaperInfo = remember(source) { mutableStateOf<BitmapHolder?>(null) }
    val pictureVisible = remember { mutableStateOf(false) }
    val requestRender = remember { mutableStateOf(false) }
    val newPictureInitializing = remember { mutableStateOf(false) }
    val newPicturesAvailable = remember { mutableStateOf(false) }
    val readyForNext = remember { mutableStateOf(false) }
    LaunchedEffect(wallpaperInfo) {
        controlWallpaperVisibility(
            false, false, fadePercent, fade, wallpaperInfo, videoLayer, pictureVisible, videoLayer.visible,
            requestRender, newPictureInitializing, newPicturesAvailable, context, readyForNext
        )
    }
    val shown = wallpaperInfo.value
    LaunchedEffect(shown) {
        val key = MediaSourceRepository.currentPicture()?.name ?: return@LaunchedEffect
        if (shown == null) return@LaunchedEffect
        renderWallpaperTimed(
            shown.bitmap, key to System.currentTimeMillis(), videoLayer.visible.value, fadePercent, videoLayer.visible,
            newPicturesAvailable, mutableStateOf(null)
        )
    }
    LaunchedEffect(configuration.screenWidthDp, configuration.screenHeightDp, configuration.densityDpi, newPicturesAvailable.value) {
        applyWallpaper(picker, context, newPicturesAvailable).invoke(this)
    }
    fade.renderer.shown.value?.let {
        Image(
            it.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize().alpha(fadePercent.value)
        )
    }
}
