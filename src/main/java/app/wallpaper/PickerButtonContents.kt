package app.wallpaper

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import com.belsalor.launcher.R
import theme.Palette
import theme.Typography

/** The content colour of a picker button: dark on the light focused background, light otherwise. */
private fun contentColor(state: Any?): Color =
    Color((if ((state as? press.ButtonState)?.isFocused() == true) Palette.onFocused else Palette.content).toULong())

/**
 * The contents of the city picker's two buttons, as the picker passes them to FocusScaleButton: the composable
 * lambdas the compiler keeps (each already a ComposableLambda).
 */
object PickerButtonContents {
    /** A cross drawn in the content colour (dark while focused). */
    private val closeBody: @Composable (RowScope, Any?) -> Unit = { _, state ->
        val color = contentColor(state)
        Canvas(Modifier.padding(12.dp).size(20.dp)) {
            val w = 2.dp.toPx()
            drawLine(color, Offset(0f, 0f), Offset(size.width, size.height), w, StrokeCap.Round)
            drawLine(color, Offset(size.width, 0f), Offset(0f, size.height), w, StrokeCap.Round)
        }
    }

    /** The action button's label: resets the clock position. */
    private val actionBody: @Composable (RowScope, Any?) -> Unit = { _, state ->
        BasicText(
            stringResource(R.string.clock_move_reset),
            Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            style = Typography.label.copy(color = contentColor(state)),
        )
    }

    @JvmField
    val closeButtonContent: ComposableLambda = closeBody as ComposableLambda

    @JvmField
    val actionButtonContent: ComposableLambda = actionBody as ComposableLambda
}
