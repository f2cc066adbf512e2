/*
 * Saves a rendered wallpaper bitmap through the media repository along with both parts of the
 * pending pair. When the current picture is being hidden, it logs how long the save took. If video
 * is also visible, it hides the video and may reset the fade.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import diagnostics.AppLog
import graphics.BitmapHolder
import app.settings.FadeAnimator
import media.MediaSourceRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.renderWallpaperTimed(
    wallpaperBitmap: Bitmap,
    pendingInfo: Pair<String, Long>,
    hideCurrentPicture: Boolean,
    fadePercent: FadeAnimator,
    videoVisible: MutableState<Boolean>,
    newPicturesAvailable: State<Boolean>,
    requestRender: MutableState<BitmapHolder?>
) {
    // Elapsed realtime is monotonic, so wall-clock changes do not skew the logged duration.
    val millis = SystemClock.elapsedRealtime()
    MediaSourceRepository.saveWallpaper(
        wallpaperBitmap,
        pendingInfo.first,
        pendingInfo.second
    )
    if (hideCurrentPicture) {
        AppLog.d("wallpaper picture caught up in ${SystemClock.elapsedRealtime() - millis} ms")
    }
    if (hideCurrentPicture && videoVisible.value) {
        videoVisible.value = false
        // The fade snaps to zero only when no new pictures are showing and no render is requested.
        if (!WallpaperUtils.isShowing(newPicturesAvailable) && requestRender.value == null) {
            fadePercent.snapTo(0f)
        }
    }
}
