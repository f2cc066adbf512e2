package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/** RoundedCornerShapeKt: the pill / circle shape. */
object Shapes {
    @JvmStatic fun defaultShape(): RoundedCornerShape = CircleShape
}

/** RoundedCornerShapeKt: the circle shape. */
object ClipShape {
    @JvmField val instance: RoundedCornerShape = CircleShape
}
