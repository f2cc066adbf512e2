package collections

import androidx.collection.MutableScatterMap

/** A MutableScatterMap used as a map of keys to values. */
class ObjectScatterMap {
    private val map = MutableScatterMap<Any?, Any?>()

    /** contains(key) */
    fun contains(key: Any?): Boolean = map.contains(key)

    /** set(key, value) */
    fun set(key: Any?, value: Any?) {
        map[key] = value
    }

    /** remove(key) */
    fun remove(key: Any?): Any? = map.remove(key)
}
