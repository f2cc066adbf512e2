package app.config

import android.content.Context
import settings.FeatureFlags
import system.Logs
import update.Updater

/** Build facts of the installed app. */
object AppConfig {
    /** The installed versionName ("" while no context is known yet). */
    @JvmStatic
    val versionName: String
        get() {
            if (Updater.currentVersion.isNotEmpty()) return Updater.currentVersion
            val context: Context = Logs.app ?: FeatureFlags.appContext ?: FeatureFlags.app ?: return ""
            return runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
                .getOrNull() ?: ""
        }
}
