@file:JvmName("LayoutTypes")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy

/** Arrangement.Horizontal as the app declares it. */
interface Horizontal : Arrangement.Horizontal

/** Arrangement.Vertical as the app declares it. */
interface VerticalArrangement : Arrangement.Vertical

/** The arrangement `spacedBy` answers, usable on rows and columns. */
interface SpacedArrangement : Arrangement.HorizontalOrVertical

/** A Column's measure policy, as the app declares it. */
interface ColumnMeasurePolicy : MeasurePolicy

/** A Row's measure policy, as the app declares it. */
interface RowMeasurePolicy : MeasurePolicy
