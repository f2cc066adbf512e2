package A

import androidx.compose.runtime.CompositionLocalMap

/**
 * The composer's current CompositionLocalMap as the Java composables hold it ([v_2.l]); the real interface is
 * sealed, so this holds it as [map]. The node setters ([b_2.set]) hand [map] itself to the layout node, and equality
 * is the map's.
 */
open class B0_2(@JvmField val map: CompositionLocalMap) {
    /** `map[local]`. */
    operator fun <T> get(local: androidx.compose.runtime.CompositionLocal<T>): T = map[local]

    override fun equals(other: Any?): Boolean = map == (if (other is B0_2) other.map else other)
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()

    companion object {
        /** The real map behind [value] when it is a [B0_2], else [value] itself. */
        @JvmStatic fun unwrap(value: Any?): Any? = if (value is B0_2) value.map else value
    }
}
