package app.wallpaper

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import drawscope.DrawBehindScope
import geometry.PixelRect
import graphics.BitmapHolder
import kotlin.math.roundToInt

/** The steps the two-layer picture crossfade (PictureCrossfadeDrawer) shares between its layers. */
object PictureLayers {
    /** How far (dp) each edge of a layer moves out once the scroll has saturated. */
    @JvmField val GROWTH: Float = 24f

    /** The eased progress of [fraction] (0..1). */
    @JvmStatic fun ease(fraction: Float): Float = theme.Easings.standard.transform(fraction)

    /**
     * The upper layer's alpha: the picture's alpha from [alphaProvider] (the lower layer takes the rest of it), shrunk
     * with the scroll by the same eased fraction as the lower layer.
     */
    @JvmStatic fun upperAlpha(
        scrollOffset: Function0<*>,
        maxOffset: Float,
        isDragging: Boolean,
        swipeAlpha: Function0<*>,
        targetScale: Function0<*>,
        alphaProvider: Function0<*>,
    ): Float {
        val scroll = ((scrollOffset() as Number).toFloat() / maxOffset).coerceIn(0f, 1f)
        return (alphaProvider() as Number).toFloat() * (1f - ease((scroll / 0.55f).coerceIn(0f, 1f)))
    }

    /** Draws [picture] over [bounds] at [alpha]. */
    @JvmStatic fun drawPicture(drawScope: DrawBehindScope, picture: BitmapHolder, bounds: PixelRect, alpha: Float) {
        drawScope.scope.drawImage(
            picture.image,
            dstOffset = IntOffset(bounds.left.roundToInt(), bounds.top.roundToInt()),
            dstSize = IntSize((bounds.right - bounds.left).roundToInt(), (bounds.bottom - bounds.top).roundToInt()),
            alpha = alpha.coerceIn(0f, 1f),
        )
    }
}
