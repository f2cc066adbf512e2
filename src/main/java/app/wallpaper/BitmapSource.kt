package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import graphics.BitmapHolder

/** The backdrop picture last decoded for the bands drawn behind a sheet (null until one is decoded). */
object BitmapSource {
    @JvmField val cachedBitmap: MutableState<BitmapHolder?> = mutableStateOf(null)
}
