package profile

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import settings.FeatureFlags

/**
 * The input device settings: primary inputs hidden from Home, extended inputs shown beside them, the network
 * device chosen as source (or a custom id), and whether the TV's built-in device is used. Kept in the "settings"
 * file (read once the settings are loaded); the values are Compose states so the settings screen follows them.
 */
object DevicePrefs {
    private val hidden: MutableState<Set<String>> = mutableStateOf(emptySet())
    private val extended: MutableState<Set<String>> = mutableStateOf(emptySet())
    private val selected: MutableState<String?> = mutableStateOf(null)
    private val custom: MutableState<String?> = mutableStateOf(null)
    private val builtIn: MutableState<Boolean> = mutableStateOf(true)
    private var prefs: SharedPreferences? = null

    private fun prefs(): SharedPreferences? {
        prefs?.let { return it }
        val context = FeatureFlags.app ?: return null
        val p = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        prefs = p
        hidden.value = p.getStringSet("inputs_hidden", emptySet())!!.toSet()
        extended.value = p.getStringSet("inputs_extended", emptySet())!!.toSet()
        selected.value = p.getString("device_selected", null)
        custom.value = p.getString("device_custom", null)
        builtIn.value = p.getBoolean("device_built_in", true)
        return p
    }

    /** Ids of the primary inputs that are hidden. */
    @JvmStatic fun hiddenPrimaryIds(): Set<String> { prefs(); return hidden.value }

    /** Ids of the extended inputs that are shown. */
    @JvmStatic fun extendedIds(): Set<String> { prefs(); return extended.value }

    /** Id of the network device chosen from the list, or null. */
    @JvmStatic fun selectedDeviceId(): String? { prefs(); return selected.value }

    /** A device id entered by hand, or null. */
    @JvmStatic fun customDeviceId(): String? { prefs(); return custom.value }

    /** The TV's built-in device is used. */
    @JvmStatic fun useBuiltIn(): Boolean { prefs(); return builtIn.value }

    @JvmStatic
    fun setPrimaryHidden(id: String, hide: Boolean) {
        val p = prefs()
        hidden.value = if (hide) hidden.value + id else hidden.value - id
        p?.edit()?.putStringSet("inputs_hidden", hidden.value)?.apply()
    }

    @JvmStatic
    fun setExtended(id: String, shown: Boolean) {
        val p = prefs()
        extended.value = if (shown) extended.value + id else extended.value - id
        p?.edit()?.putStringSet("inputs_extended", extended.value)?.apply()
    }

    /** Chooses a network device from the list (null: none); a hand-entered id is dropped. */
    @JvmStatic
    fun selectDevice(id: String?) {
        val p = prefs()
        selected.value = id
        custom.value = null
        p?.edit()?.putString("device_selected", id)?.remove("device_custom")?.apply()
    }

    @JvmStatic
    fun setUseBuiltIn(use: Boolean) {
        val p = prefs()
        builtIn.value = use
        p?.edit()?.putBoolean("device_built_in", use)?.apply()
    }
}
