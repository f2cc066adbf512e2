package layout

import androidx.compose.foundation.layout.Arrangement

/** An arrangement usable on rows and columns (e.g. `spacedBy`), delegating to the real one. */
class RowColumnArrangement(@JvmField val arrangement: Arrangement.HorizontalOrVertical) : layout.SpacedArrangement,
    Arrangement.HorizontalOrVertical by arrangement {
    override fun equals(other: Any?): Boolean = other is RowColumnArrangement && other.arrangement == arrangement
    override fun hashCode(): Int = arrangement.hashCode()
    override fun toString(): String = arrangement.toString()
}
