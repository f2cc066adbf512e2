package home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.aerial.applyWallpaper
import app.compose.LambdaBlock
import graphics.BitmapHolder
import app.settings.FadeAnimator
import app.wallpaper.FadeController
import app.wallpaper.PictureCrossfadeDrawer
import app.wallpaper.VideoLayer
import app.wallpaper.controlWallpaperVisibility
import app.wallpaper.renderWallpaperTimed
import geometry.PixelRect
import graphics.LayerPaint
import media.MediaSourceRepository
import theme.Easings
import tiles.WallpaperPicker

/**
 * Home's picture wallpaper over the kept backdrop: 3 s after Home shows (and again when the source changes) the
 * visibility job loads the current picture and fades it in; a picture that shows is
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
    // The picture shown now is drawn zoomed (LambdaBlock 4, at zoom 0: over the whole screen) at the wallpaper's fade; when it
    // changes, the two-layer crossfade (PictureCrossfadeDrawer) lays the one before over it and fades that out.
    val shownPicture = fade.renderer.shown.value
    val previous = remember { mutableStateOf<graphics.BitmapHolder?>(null) }
    val current = remember { mutableStateOf<graphics.BitmapHolder?>(null) }
    val none = remember { mutableStateOf<graphics.BitmapHolder?>(null) }
    val crossfade = remember { Animatable(1f) }
    val layerPaint = remember { LayerPaint() }
    LaunchedEffect(shownPicture) {
        previous.value = current.value
        current.value = shownPicture?.let { graphics.BitmapHolder(it) }
        crossfade.snapTo(0f)
        crossfade.animateTo(1f, tween(600, easing = Easings.fade))
    }
    current.value?.let { picture ->
        val zoomed = LambdaBlock({ fadePercent.value }, picture.image, { 0f }, 4)
        Canvas(Modifier.fillMaxSize()) { zoomed.invoke(this) }
    }
    Canvas(Modifier.fillMaxSize()) {
        PictureCrossfadeDrawer(
            PixelRect(0f, 0f, size.width, size.height), false, { 0f }, 1f, { crossfade.value }, false, { 1f }, { 0f },
            crossfade, layerPaint, crossfade, { 1f }, none, previous, none, none, current, none
        ).invoke(drawscope.DrawBehindScope(this))
    }
}
