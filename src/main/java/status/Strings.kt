package status

import settings.FeatureFlags

/** Texts of the status rows. */
object Strings {
    /** The app's version as the status row shows it ("" before the app context is known). */
    @JvmStatic
    fun label(): String {
        val context = FeatureFlags.appContext ?: return ""
        return runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
    }
}
