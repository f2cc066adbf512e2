package system

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The system's dream (screensaver). */
object Dreams {
    /** elapsedRealtime when the dream was asked to start, -1 when not. */
    @Volatile
    @JvmField
    var startedAt = -1L

    /** elapsedRealtime of the first focus loss after that start, -1 when none yet. */
    @Volatile
    @JvmField
    var focusLostAt = -1L

    @JvmStatic
    fun isEnabled(context: Context): Boolean = runCatching {
        Settings.Secure.getInt(context.contentResolver, "screensaver_enabled", 1) != 0 &&
            !Settings.Secure.getString(context.contentResolver, "screensaver_components").isNullOrBlank()
    }.getOrDefault(false)

    /** Asks System UI to dream now. False when no dream component takes the request. */
    @JvmStatic
    fun start(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
            .setComponent(ComponentName("com.android.systemui", "com.android.systemui.Somnambulator"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context.packageManager.resolveActivity(intent, 0) == null) return false
        return runCatching { context.startActivity(intent) }.isSuccess
    }
}
