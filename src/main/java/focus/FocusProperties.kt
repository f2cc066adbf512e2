package focus

/**
 * The `focusProperties` receiver ([properties]) with the calls the app's blocks make; [of] wraps the real one.
 * [enter] runs its block on entering with a [FocusTarget], and applies what the block set.
 */
class FocusProperties(@JvmField val properties: androidx.compose.ui.focus.FocusProperties) {
    fun setCanFocus(canFocus: Boolean) {
        properties.canFocus = canFocus
    }

    /** [requester] a [FocusRequester] or a real one. */
    fun up(requester: Any) {
        properties.up = FocusRequester.requesterOf(requester)
    }

    /** [requester] a [FocusRequester] or a real one. */
    fun down(requester: Any) {
        properties.down = FocusRequester.requesterOf(requester)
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
