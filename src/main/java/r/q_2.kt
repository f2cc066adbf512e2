package r

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy, under the type name the app declares; measures exactly as [policy] does. */
class q_2(@JvmField val policy: MeasurePolicy) : layout.ColumnMeasurePolicy, MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is q_2 && other.policy == policy
    override fun hashCode(): Int = policy.hashCode()
}
