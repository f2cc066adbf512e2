package layout

import androidx.compose.ui.layout.MeasurePolicy

/** A Row's measure policy, under the type name the app declares; measures exactly as [policy] does. */
class RowPolicy(@JvmField val policy: MeasurePolicy) : layout.RowMeasurePolicy, MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is RowPolicy && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
