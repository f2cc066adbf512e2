package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The look of the app's floating panels (the app menu, the hidden-apps sheet): a shadow, rounded corners of
 * [radius] dp and the panel colour. The trailing int is the mask of the defaulted arguments.
 */
object PanelStyle {
    @JvmStatic fun styled(modifier: Modifier, radius: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        panel(modifier, radius)

    @JvmStatic fun applySpec(modifier: Modifier, radius: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        panel(modifier, radius)

    private fun panel(modifier: Modifier, radius: Float): Modifier {
        val shape = RoundedCornerShape(radius.dp)
        return modifier.shadow(16.dp, shape).clip(shape).background(Color(theme.Palette.panel.toULong()), shape)
    }
}
