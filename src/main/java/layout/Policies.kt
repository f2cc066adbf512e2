/*
 * Each object here is named after a foundation layout file. It forwards its call to a helper in
 * this package or to compose.compose, so callers pass the app's composer as a plain Any.
 */
@file:JvmName("LayoutPolicies")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** RowKt: `rowMeasurePolicy(arrangement, alignment)`. */
object RowKt {
    /**
     * The answer is a RowPolicy wrapper: it carries the app's RowMeasurePolicy type and measures
     * like foundation's row policy.
     */
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Any,
            changed: Int): RowMeasurePolicy = layout.RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ColumnKt: `columnMeasurePolicy(arrangement, alignment)`. */
object ColumnPolicies {
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Any,
            changed: Int): ColumnMeasurePolicy = layout.ColumnMeasurePolicies.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** BoxKt: the cached policy of a Box aligning its children by [alignment]. */
object BoxPolicies {
    /**
     * This one needs no composer, and the policy does not propagate min constraints.
     */
    @JvmStatic fun boxPolicy(alignment: Alignment): MeasurePolicy = layout.Boxes.boxMeasurePolicy(alignment)
}

/** BoxKt: the empty Box. */
object BoxKt {
    @JvmStatic fun Box(modifier: androidx.compose.ui.Modifier, composer: Any, changed: Int) = layout.Boxes.Box(modifier, composer, changed)
}

/** SpacerKt: `Spacer(modifier)`. */
object SpacerKt {
    @JvmStatic fun Spacer(modifier: androidx.compose.ui.Modifier, composer: Any, changed: Int) =
        compose.compose(composer) { androidx.compose.foundation.layout.Spacer(modifier) }
}
