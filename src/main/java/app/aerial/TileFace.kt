package app.aerial

import androidx.compose.ui.graphics.ImageBitmap
import geometry.PixelRect
import graphics.BitmapHolder

/**
 * The images a tile's face is drawn from: the full [bitmap], and an optional [overlay] placed at [bounds], whose edges
 * are fractions (0..1) of the tile's width and height.
 */
class TileFace(
    @JvmField val bitmap: ImageBitmap,
    @JvmField val overlay: BitmapHolder?,
    @JvmField val bounds: PixelRect,
)
