package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * An image the app's own classes pass between them: the real [image] and its Android [bitmap]. The drawing shims
 * ([app.aerial.CanvasUtil], [ColorUtils], [BitmapConverter]) take it or a plain [ImageBitmap].
 */
class BitmapHolder(@JvmField val image: ImageBitmap) {
    constructor(bitmap: Bitmap) : this(bitmap.asImageBitmap())

    @JvmField val bitmap: Bitmap = image.asAndroidBitmap()

    override fun equals(other: Any?): Boolean = other is BitmapHolder && other.image == image
    override fun hashCode(): Int = image.hashCode()

    companion object {
        /** A holder of [image], or null for null. */
        @JvmStatic fun of(image: ImageBitmap?): BitmapHolder? = image?.let(::BitmapHolder)

        /** The real image of [holder], or null for null. */
        @JvmStatic fun imageOrNull(holder: BitmapHolder?): ImageBitmap? = holder?.image

        /** The real image behind a [BitmapHolder], an [ImageBitmap] or an Android [Bitmap]. */
        @JvmStatic fun imageOf(value: Any): ImageBitmap = when (value) {
            is BitmapHolder -> value.image
            is ImageBitmap -> value
            is Bitmap -> value.asImageBitmap()
            else -> throw IllegalArgumentException("not an image: $value")
        }
    }
}
