package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** Helpers of the hidden-apps sheet (the app-card grid). */
object AppsLibrary {
    /** The panel takes its own taps, so they do not reach the dismiss scrim beneath it. */
    @JvmStatic fun applyStyle(modifier: Modifier): Modifier = compose.PressHelpers.consumeTaps(modifier)

    /** A tap anywhere on the scrim runs [onTap] (closes the sheet). */
    @JvmStatic fun withHandler(modifier: Modifier, onTap: Function0<*>): Modifier = compose.PressHelpers.onTap(modifier, onTap)

    /** One app card: a Pressable (see [compose.PressHelpers.Pressable]) that grows to [focusScale] with focus. */
    @JvmStatic
    fun focusCard(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, focusRequester: FocusRequester?,
                  focusScale: Float, onKeyEvent: Function1<*, *>?, label: String?, content: Any, composer: Any,
                  changed: Int, defaults: Int) =
        compose.PressHelpers.Pressable(onClick, modifier, enabled, focusRequester, focusScale, onKeyEvent, label, content, composer, changed, defaults)
}
