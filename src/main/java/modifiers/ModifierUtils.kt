package modifiers

import androidx.compose.ui.Modifier

/** Modifier helpers of the app menu. */
object ModifierUtils {
    /** The menu panel takes its own taps, so they do not reach the dismiss scrim beneath it. */
    @JvmStatic fun decorate(modifier: Modifier): Modifier = l3.a_2.m(modifier)
}
