package focus

import androidx.compose.ui.focus.FocusRequester

/**
 * The `focusProperties` receiver ([properties]) with the calls the app's blocks make; [of] wraps the real one.
 * [enter] runs its block on entering with a [FocusTarget], and applies what the block set.
 */
class FocusProperties(@JvmField val properties: androidx.compose.ui.focus.FocusProperties) {
    fun setCanFocus(canFocus: Boolean) {
        properties.canFocus = canFocus
    }

    fun up(requester: FocusRequester) {
        properties.up = requester
    }

    fun down(requester: FocusRequester) {
        properties.down = requester
    }

    fun enter(block: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST") val b = block as Function1<Any?, Any?>
        properties.onEnter = {
            val target = FocusTarget(properties)
            b.invoke(target)
            properties.canFocus = target.canFocus
        }
    }

    companion object {
        @JvmStatic fun of(value: Any): FocusProperties =
            value as? FocusProperties ?: FocusProperties(value as androidx.compose.ui.focus.FocusProperties)
    }
}
