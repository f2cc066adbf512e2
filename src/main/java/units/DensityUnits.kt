package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The Density members Java cannot name, as statics taking the density. */
object DensityUnits {
    /** `dp.roundToPx()`. */
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    /** `dp.toPx()`. */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
}
