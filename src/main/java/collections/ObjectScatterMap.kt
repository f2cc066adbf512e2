package collections

import androidx.collection.MutableScatterMap

/** A MutableScatterMap used through its short member names. */
class ObjectScatterMap {
    private val map = MutableScatterMap<Any?, Any?>()

    /** contains(key) */
    fun b(key: Any?): Boolean = map.contains(key)

    /** set(key, value) */
    fun m(key: Any?, value: Any?) {
        map[key] = value
    }

    /** remove(key) */
    fun k(key: Any?): Any? = map.remove(key)
}
