package app.wallpaper

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The screensaver start button's effect: tells [onFocus] whether the button has focus, each time that changes. */
class ScreensaverEffect(
    private val state: press.ButtonState, private val onFocus: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFocus.invoke(state.isFocused())
    }
}
