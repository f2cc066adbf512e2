package settings

import android.content.Context

/** Loads the stored settings (FeatureFlags) once per process. */
object SettingsLoader {
    @JvmStatic
    fun load(context: Context) = FeatureFlags.ensureLoaded(context)
}
