package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt + PaddingKt + OffsetKt as the app calls them (dp values arrive as floats). */
object DpModifiers {
    /** `Modifier.fillMaxWidth()`. */
    @JvmField val FillMaxWidth: Modifier = Modifier.fillMaxWidth()
    /** `Modifier.fillMaxSize()`. */
    @JvmField val FillMaxSize: Modifier = Modifier.fillMaxSize()

    /** `height(dp)`. */
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    /** `Modifier.width(dp)`. */
    @JvmStatic fun width(width: Float): Modifier = Modifier.width(width.dp)
    /** `size(dp)`. */
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** `heightIn(max = dp)`. */
    @JvmStatic fun heightIn(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)

    /** `widthIn(min, max)`; bit 0 of [mask] leaves min unspecified, bit 1 max. */
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.widthIn(
        min = if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
        max = if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
    )

    /** `padding(all)`. */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** `padding(horizontal, vertical)`. */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /** `padding(start, top, end, bottom)`. */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** `padding(start, top, end, bottom)` where the bits of [mask] mark the sides left at 0. */
    @JvmStatic fun paddingMasked(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
    /** `offset(x, y)`. */
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}
