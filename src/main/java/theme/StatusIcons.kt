package theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The network status icon of the settings panel. */
object StatusIcons {
    /**
     * [icon] at [size] dp in [color]; for Wi-Fi, four rising bars of which the first [signal] (0..4) are lit (the
     * rest at a third of the colour's alpha). [defaults] bit 3 leaves out [modifier].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Signal(icon: IconKind, color: Long, size: Float, modifier: Modifier?, signal: Float,
               composer: compose.runtime.AppComposer, changed: Int, defaults: Int) {
        val mod = if (defaults and 8 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = {
            if (icon == IconKind.Wifi) Bars(Color(color.toULong()), size, signal, mod)
            else IconComposables.Icon(icon, color, size, mod, 0f, androidx.compose.runtime.currentComposer, 0, 16)
        }
        (content as (Composer, Int) -> Unit).invoke(composer.c, 0)
    }

    @Composable
    private fun Bars(color: Color, size: Float, signal: Float, modifier: Modifier) {
        Canvas(modifier.size(size.dp)) {
            val gap = this.size.width / 12f
            val barWidth = (this.size.width - gap * 3) / 4f
            for (i in 0 until 4) {
                val height = this.size.height * (i + 1) / 4f
                drawRoundRect(
                    if (i < signal) color else color.copy(alpha = color.alpha / 3f),
                    topLeft = Offset(i * (barWidth + gap), this.size.height - height),
                    size = Size(barWidth, height),
                    cornerRadius = CornerRadius(barWidth / 3f),
                )
            }
        }
    }
}
