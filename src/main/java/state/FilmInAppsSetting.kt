package state

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import settings.FeatureFlags

/**
 * The "films in apps" setting (key `film_in_app` of the "system" preferences, which the config receiver also
 * writes): whether the film keeps playing behind apps that allow it. Off unless chosen. Kept in snapshot state
 * so the settings row follows it.
 */
object FilmInAppsSetting {
    private const val KEY = "film_in_app"
    private var prefs: SharedPreferences? = null
    private val enabled = mutableStateOf(false)
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
        if (key == null || key == KEY) enabled.value = p.getBoolean(KEY, false)
    }

    /** Opens the preferences once the app's context is known, and starts following them. */
    private fun load(): SharedPreferences? {
        prefs?.let { return it }
        val p = FeatureFlags.appContext?.getSharedPreferences("system", Context.MODE_PRIVATE) ?: return null
        p.registerOnSharedPreferenceChangeListener(listener)
        prefs = p
        enabled.value = p.getBoolean(KEY, false)
        return p
    }

    @JvmStatic fun isEnabled(): Boolean {
        load()
        return enabled.value
    }

    @JvmStatic
    fun setEnabled(on: Boolean) {
        enabled.value = on
        load()?.edit()?.putBoolean(KEY, on)?.apply()
    }
}
