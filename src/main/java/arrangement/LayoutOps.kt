package arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

/** ColumnKt: `columnMeasurePolicy(arrangement, alignment)`. */
object LayoutOps {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Any,
            changed: Int): layout.ColumnMeasurePolicy = r.p_2.a(arrangement, alignment, composer, changed)
}
