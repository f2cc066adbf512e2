/*
 * Builds an explicit settings intent: candidates are tried in turn, and the first one resolved is
 * pinned to that activity and returned.
 */
package system

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

/** The TV's settings app, opened on a page when one is named. */
object SettingsIntents {
    private val tvSettingsPackages = listOf("com.android.tv.settings", "com.xiaomi.mitv.settings", "com.android.settings")

    @JvmStatic
    fun tvSettings(context: Context, page: String?): Intent? {
        val pm = context.packageManager
        // Order: the named page, then each known settings package, then any settings activity;
        // null when none resolves.
        val candidates = buildList {
            if (page != null) add(Intent(page))
            tvSettingsPackages.forEach { add(Intent(Settings.ACTION_SETTINGS).setPackage(it)) }
            add(Intent(Settings.ACTION_SETTINGS))
        }
        for (intent in candidates) {
            // A resolve that throws counts as no match.
            val info = runCatching { pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) }.getOrNull()
                ?: continue
            return Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        return null
    }
}
