package transitions

import androidx.compose.animation.ExitTransition

/** An exit transition as the app holds it: [transition] is the real one; [plus] combines two. */
class ExitTransitionValue(@JvmField val transition: ExitTransition) {
    /** The exit transition described by [data] (only its scale part is used by the app). */
    constructor(data: TransitionData) : this(data.exit())

    /** `this + other`. */
    fun plus(other: ExitTransitionValue): ExitTransitionValue = ExitTransitionValue(transition + other.transition)

    override fun equals(other: Any?): Boolean = other is ExitTransitionValue && other.transition == transition
    override fun hashCode(): Int = transition.hashCode()
    override fun toString(): String = transition.toString()
}
