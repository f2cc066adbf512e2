package k

import androidx.compose.animation.ExitTransition

/** An exit transition as the app holds it: [t] is the real one; [a] combines two. */
class Q_2(@JvmField val t: ExitTransition) {
    /** The exit transition described by [data] (only its scale part is used by the app). */
    constructor(data: c0_2) : this(data.exit())

    /** `this + other`. */
    fun a(other: Q_2): Q_2 = Q_2(t + other.t)

    override fun equals(other: Any?): Boolean = other is Q_2 && other.t == t
    override fun hashCode(): Int = t.hashCode()
    override fun toString(): String = t.toString()
}
