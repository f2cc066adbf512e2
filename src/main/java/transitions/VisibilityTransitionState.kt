package transitions

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState

/**
 * A MutableTransitionState<Boolean> as the app holds it: [state] is the real one. The app reads and writes it through
 * three state views, as its inlined accessors did: [target] the target state, [current] the current state and
 * [settling] whether a transition is running towards a target equal to the current state (so
 * `current == target && !settling` is `state.isIdle`).
 */
class VisibilityTransitionState(initial: Boolean) {
    @JvmField val state = MutableTransitionState(initial)
    @JvmField val target: MutableState<Any?> = View({ state.targetState }) { state.targetState = it as Boolean }
    @JvmField val current: MutableState<Any?> = View({ state.currentState }, null)
    @JvmField val settling: MutableState<Any?> = View({ state.currentState == state.targetState && !state.isIdle }, null)

    private class View(private val read: () -> Any?, private val write: ((Any?) -> Unit)?) : MutableState<Any?> {
        override var value: Any?
            get() = read()
            set(v) = write?.invoke(v) ?: throw UnsupportedOperationException("read-only transition state")

        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
}
