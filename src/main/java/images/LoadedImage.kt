package images

import androidx.compose.ui.graphics.ImageBitmap

/** A decoded photo ready to draw. */
class LoadedImage(@JvmField val bitmap: ImageBitmap)
