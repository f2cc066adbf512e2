package media

import geometry.PixelRect
import graphics.BitmapHolder

/** A tile's images: the [base] picture and an [overlay] drawn in [overlayBounds] (fractions of the tile). */
class ImageSet(
    @JvmField val base: BitmapHolder?,
    @JvmField val overlay: BitmapHolder?,
    @JvmField val overlayBounds: PixelRect?,
)
