package system

import android.content.Intent
import com.belsalor.launcher.MainActivity

/** Launches aimed at this launcher itself are handled in place, not started as a new activity. */
object LaunchInterceptor {
    @JvmStatic
    fun handle(activity: MainActivity, intent: Intent): Boolean {
        val pkg = intent.component?.packageName ?: intent.`package`
        if (pkg != activity.packageName) return false
        // Brought to the running instance, which gets it through onNewIntent.
        activity.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        return true
    }
}
