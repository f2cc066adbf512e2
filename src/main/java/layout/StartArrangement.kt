package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * The arrangement that packs children at the beginning: Arrangement.Start on a row and Arrangement.Top on a column
 * (one object for both). Usable wherever a horizontal or a vertical arrangement is expected.
 */
class StartArrangement internal constructor() : Arrangement.Horizontal, Arrangement.Vertical, layout.Horizontal, layout.VerticalArrangement {
    override val spacing: Dp get() = Arrangement.Start.spacing

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(Arrangement.Start) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(Arrangement.Top) { arrange(totalSize, sizes, outPositions) }

    override fun toString() = "Arrangement#Start"
}
