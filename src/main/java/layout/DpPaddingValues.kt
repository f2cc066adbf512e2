/*
 * Builds Compose PaddingValues from four plain floats taken as dp and forwards every padding query
 * to it.
 */
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start, top, end, bottom), in dp. */
class DpPaddingValues private constructor(private val values: PaddingValues) : PaddingValues by values {
    constructor(start: Float, top: Float, end: Float, bottom: Float) : this(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))

    /**
     * Equality and hash follow the wrapped values, not the wrapper's identity.
     */
    override fun equals(other: Any?): Boolean = other is DpPaddingValues && other.values == values
    override fun hashCode(): Int = values.hashCode()
    override fun toString(): String = values.toString()
}
