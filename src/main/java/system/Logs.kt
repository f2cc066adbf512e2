package system

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import diagnostics.AppLog
import java.io.PrintWriter

/** MainActivity's face of the app log ([AppLog]). */
object Logs {
    @Volatile
    var app: Context? = null

    fun init(context: Context) {
        val appContext = context.applicationContext
        app = appContext
        // The log file is opened only while the diag setting is on.
        if (appContext.getSharedPreferences("system", Context.MODE_PRIVATE).getBoolean("diag", false))
            AppLog.open(appContext)
    }

    fun d(message: String) = AppLog.d(message)

    fun dump(writer: PrintWriter) {
        AppLog.recentLines().forEach { writer.println(it) }
    }

    fun summary(): String =
        "pid ${Process.myPid()}, sdk ${Build.VERSION.SDK_INT}, ${Build.MANUFACTURER} ${Build.MODEL}"

    fun glesVersion(context: Context): String =
        context.getSystemService(ActivityManager::class.java)?.deviceConfigurationInfo?.glEsVersion ?: "?"

    /** The clock is drawn in software when set, or by default without GLES 3. */
    fun softClock(context: Context): Boolean {
        val prefs = context.getSharedPreferences("system", Context.MODE_PRIVATE)
        if (prefs.contains("soft_clock")) return prefs.getBoolean("soft_clock", false)
        val gles = context.getSystemService(ActivityManager::class.java)?.deviceConfigurationInfo?.reqGlEsVersion ?: 0
        return gles in 1 until 0x30000
    }
}
