package transitions

import androidx.compose.animation.ExitTransition

/** An exit transition as the app holds it: [t] is the real one; [plus] combines two. */
class ExitTransitionValue(@JvmField val t: ExitTransition) {
    /** The exit transition described by [data] (only its scale part is used by the app). */
    constructor(data: TransitionData) : this(data.exit())

    /** `this + other`. */
    fun plus(other: ExitTransitionValue): ExitTransitionValue = ExitTransitionValue(t + other.t)

    override fun equals(other: Any?): Boolean = other is ExitTransitionValue && other.t == t
    override fun hashCode(): Int = t.hashCode()
    override fun toString(): String = t.toString()
}
