package transitions

import androidx.compose.animation.EnterTransition

/** An enter transition as the app holds it: [t] is the real one; [plus] combines two. */
class EnterTransitionValue(@JvmField val t: EnterTransition) {
    /** The enter transition described by [data] (only its scale part is used by the app). */
    constructor(data: TransitionData) : this(data.enter())

    /** `this + other`. */
    fun plus(other: EnterTransitionValue): EnterTransitionValue = EnterTransitionValue(t + other.t)

    override fun equals(other: Any?): Boolean = other is EnterTransitionValue && other.t == t
    override fun hashCode(): Int = t.hashCode()
    override fun toString(): String = t.toString()
}
