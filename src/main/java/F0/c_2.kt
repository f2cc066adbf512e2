package F0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The Density members Java cannot name, as statics taking the density. */
object c_2 {
    /** `dp.roundToPx()`. */
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    /** `dp.toPx()`. */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
}
