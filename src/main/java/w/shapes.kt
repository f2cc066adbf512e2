package w

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt's CircleShape, as the field [a] and the getter [a]. */
object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    @JvmStatic fun circleShape(): RoundedCornerShape = CircleShape
}

/** `CornerSize(size.dp)`, a DpCornerSize. */
object b_2 {
    @JvmStatic fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)
}
