package app.aerial

import androidx.compose.ui.graphics.ImageBitmap

/** The source of a rounded tile thumbnail: the full [image] that the thumbnail is cut from. */
class ThumbnailSource(@JvmField val image: ImageBitmap)
