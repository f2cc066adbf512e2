/*
 * Gives the app a rounded-rectangle background in one call.
 */
package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's rounded background: `background(color, RoundedCornerShape(radius.dp))`. */
object BitmapShapes {
    /**
     * The colour Long is read as Compose's packed Color value, not as an ARGB int.
     */
    @JvmStatic fun roundedBackground(modifier: Modifier, color: Long, radius: Float): Modifier =
        modifier.background(Color(color.toULong()), RoundedCornerShape(radius.dp))
}
