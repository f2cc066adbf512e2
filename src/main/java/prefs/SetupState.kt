package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * First-run setup state (prefs "setup"): whether setup is complete or pending, the flag the setup
 * pages work on and the entries chosen so far.
 */
object SetupState {
    @Volatile
    private var prefs: SharedPreferences? = null

    private fun prefs(): SharedPreferences? =
        prefs ?: system.Logs.app?.getSharedPreferences("setup", Context.MODE_PRIVATE)?.also { prefs = it }

    @JvmStatic
    fun isSetupComplete(): Boolean = prefs()?.getBoolean("complete", false) ?: false

    @JvmStatic
    fun setSetupComplete(complete: Boolean) {
        prefs()?.edit()?.putBoolean("complete", complete)?.apply()
    }

    @JvmStatic
    fun isSetupPending(): Boolean = prefs()?.getBoolean("pending", false) ?: false

    @JvmStatic
    fun setSetupPending(pending: Boolean) {
        prefs()?.edit()?.putBoolean("pending", pending)?.apply()
    }

    @JvmStatic
    fun getFlag(): Boolean = prefs()?.getBoolean("flag", false) ?: false

    @JvmStatic
    fun getEntries(): Set<String> = prefs()?.getStringSet("entries", null)?.toSet() ?: emptySet()

    @JvmStatic
    fun clear() {
        prefs()?.edit()?.clear()?.apply()
    }
}
