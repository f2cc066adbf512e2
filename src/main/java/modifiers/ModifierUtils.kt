package modifiers

import androidx.compose.ui.Modifier

/** Modifier helpers of the app menu: its dismiss scrim and the panel above it. */
object ModifierUtils {
    /** The menu panel takes its own taps, so they do not reach the dismiss scrim beneath it. */
    @JvmStatic fun consumeTaps(modifier: Modifier): Modifier = compose.PressHelpers.consumeTaps(modifier)

    /** The dismiss scrim: a tap target without indication, taps run [onClick] (see [compose.PressHelpers.onTap]). */
    @JvmStatic fun dismissOnTap(modifier: Modifier, onClick: Function0<*>): Modifier = compose.PressHelpers.onTap(modifier, onClick)
}
