/*
 * Captures a bitmap of the surface view held in the pending state, or returns null when that state
 * is empty.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.compose.runtime.MutableState

internal suspend fun loadPendingBitmap(
    pendingSurface: MutableState<SurfaceView?>,
    frameTimeMillis: Long
): Bitmap? {
    val surface = pendingSurface.value ?: return null
    return WallpaperUtils.captureBitmap(surface)
}
