package k

import androidx.compose.animation.EnterTransition

/** An enter transition as the app holds it: [t] is the real one; [a] combines two. */
class P_2(@JvmField val t: EnterTransition) {
    /** The enter transition described by [data] (only its scale part is used by the app). */
    constructor(data: c0_2) : this(data.enter())

    /** `this + other`. */
    fun a(other: P_2): P_2 = P_2(t + other.t)

    override fun equals(other: Any?): Boolean = other is P_2 && other.t == t
    override fun hashCode(): Int = t.hashCode()
    override fun toString(): String = t.toString()
}
