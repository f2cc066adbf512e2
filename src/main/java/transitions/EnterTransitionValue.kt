package transitions

import androidx.compose.animation.EnterTransition

/** An enter transition as the app holds it: [transition] is the real one; [plus] combines two. */
class EnterTransitionValue(@JvmField val transition: EnterTransition) {
    /** The enter transition described by [data] (only its scale part is used by the app). */
    constructor(data: TransitionData) : this(data.enter())

    /** `this + other`. */
    fun plus(other: EnterTransitionValue): EnterTransitionValue = EnterTransitionValue(transition + other.transition)

    override fun equals(other: Any?): Boolean = other is EnterTransitionValue && other.transition == transition
    override fun hashCode(): Int = transition.hashCode()
    override fun toString(): String = transition.toString()
}
