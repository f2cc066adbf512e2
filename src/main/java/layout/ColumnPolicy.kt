package layout

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy, under the type name the app declares; measures exactly as [policy] does. */
class ColumnPolicy(@JvmField val policy: MeasurePolicy) : layout.ColumnMeasurePolicy, MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is ColumnPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
