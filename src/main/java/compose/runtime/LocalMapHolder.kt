package compose.runtime

import androidx.compose.runtime.CompositionLocalMap

/**
 * The composer's current CompositionLocalMap as the Java composables hold it ([AppComposer.currentCompositionLocalMap]); the real interface is
 * sealed, so this holds it as [map]. The node setters ([ComposeRuntime.set]) hand [map] itself to the layout node, and equality
 * is the map's.
 */
open class LocalMapHolder(@JvmField val map: CompositionLocalMap) {
    /** `map[local]`. */
    operator fun <T> get(local: androidx.compose.runtime.CompositionLocal<T>): T = map[local]

    override fun equals(other: Any?): Boolean = map == (if (other is LocalMapHolder) other.map else other)
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()

    companion object {
        /** The real map behind [value] when it is a [LocalMapHolder], else [value] itself. */
        @JvmStatic fun unwrap(value: Any?): Any? = if (value is LocalMapHolder) value.map else value
    }
}
