package corners

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt's CircleShape, as the field [Circle] and the getter [circleShape]. */
object CircleShapes {
    @JvmField val Circle: RoundedCornerShape = CircleShape

    @JvmStatic fun circleShape(): RoundedCornerShape = CircleShape
}

/** `CornerSize(size.dp)`, a DpCornerSize. */
object CornerSizes {
    @JvmStatic fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)
}
