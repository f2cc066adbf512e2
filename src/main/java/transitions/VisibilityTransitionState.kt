package transitions

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState

/**
 * A MutableTransitionState<Boolean> as the app holds it: [t] is the real one. The app reads and writes it through
 * three state views, as its inlined accessors did: [c] the target state, [b] the current state and [a] whether a
 * transition is running towards a target equal to the current state (so `b == c && !a` is `t.isIdle`).
 */
class VisibilityTransitionState(initial: Boolean) {
    @JvmField val t = MutableTransitionState(initial)
    @JvmField val c: MutableState<Any?> = View({ t.targetState }) { t.targetState = it as Boolean }
    @JvmField val b: MutableState<Any?> = View({ t.currentState }, null)
    @JvmField val a: MutableState<Any?> = View({ t.currentState == t.targetState && !t.isIdle }, null)

    private class View(private val read: () -> Any?, private val write: ((Any?) -> Unit)?) : MutableState<Any?> {
        override var value: Any?
            get() = read()
            set(v) = write?.invoke(v) ?: throw UnsupportedOperationException("read-only transition state")

        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
}
