package updates

import android.content.SharedPreferences

/** The update check's prefs ("updates": checked_at, latest), set by [update.Updater.init]; null before that. */
object UpdateChecker {
    @Volatile
    @JvmField
    var prefs: SharedPreferences? = null
}
