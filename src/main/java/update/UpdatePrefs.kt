package update

import android.content.SharedPreferences

/** The update check's prefs ("updates": checked_at, latest), set by [update.Updater.init]; null before that. */
object UpdatePrefs {
    @Volatile
    @JvmField
    var prefs: SharedPreferences? = null
}
