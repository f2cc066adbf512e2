package device

import android.os.Build
import org.json.JSONArray
import org.json.JSONObject

/**
 * The device profile: the description of this TV that the launcher works from. By default it is made from the
 * build's own fields; the `device_profile` command (prefs "system", key `device_profile`) may store one instead.
 * [name] is what the command's answer prints.
 */
class DeviceProfile(@JvmField val name: String, private val values: JSONObject) {
    /** A copy of the profile's keys. */
    fun toJson(): JSONObject = JSONObject(values.toString())

    fun string(key: String): String? = values.optString(key).takeIf { values.has(key) && it.isNotEmpty() }

    override fun toString(): String = name

    /**
     * Reads a profile from JSON. [build] checks it: the object's values must be strings, numbers, booleans or
     * arrays of those, and `name` and `models` (when present) must be a string and an array of strings.
     */
    class Builder(private val source: JSONObject) {
        fun build(): JSONObject {
            val out = JSONObject()
            val keys = source.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = source.get(key)
                out.put(key, checked(key, value))
            }
            if (out.has("name") && out.get("name") !is String) throw IllegalArgumentException("name must be a string")
            if (out.has("models")) {
                val models = out.get("models") as? JSONArray ?: throw IllegalArgumentException("models must be an array")
                for (i in 0 until models.length()) {
                    if (models.get(i) !is String) throw IllegalArgumentException("models must hold strings")
                }
            }
            return out
        }

        private fun checked(key: String, value: Any): Any = when (value) {
            is String, is Boolean, is Int, is Long, is Double -> value
            is Number -> value.toDouble()
            is JSONArray -> JSONArray().also { copy ->
                for (i in 0 until value.length()) {
                    val item = value.get(i)
                    if (item is JSONObject || item is JSONArray || item == JSONObject.NULL) {
                        throw IllegalArgumentException("$key: arrays hold plain values only")
                    }
                    copy.put(item)
                }
            }
            else -> throw IllegalArgumentException("$key: not a plain value")
        }
    }

    /** Where the profile in use came from ([origin]: "stored" or "built-in") and the profile itself. */
    class Resolved(@JvmField val origin: String, @JvmField val value: DeviceProfile)

    companion object {
        /** The profile made from the build's fields. */
        @JvmStatic
        fun builtIn(): DeviceProfile {
            val json = JSONObject()
                .put("name", "${Build.MANUFACTURER} ${Build.MODEL}".trim())
                .put("manufacturer", Build.MANUFACTURER)
                .put("brand", Build.BRAND)
                .put("device", Build.DEVICE)
                .put("models", JSONArray().put(Build.MODEL))
            return DeviceProfile(json.getString("name"), json)
        }

        /** A stored profile; its name is its `name` key, else the model it is stored on. */
        @JvmStatic
        fun fromJson(json: JSONObject): DeviceProfile =
            DeviceProfile(json.optString("name").ifEmpty { "custom profile for ${Build.MODEL}" }, json)
    }
}
