/*
 * Reinstalls the app over itself from its own APK so the package manager compiles it with its
 * embedded profile, at most once per app version. isNeeded and compile both skip a version already
 * stored as `system_install` in the "self_compile" preferences. compile records that version and
 * clears [needed] before calling reinstall, then stores the outcome as `system_result`. reinstall
 * commits an install session whose status broadcast later overwrites `system_result` with the
 * installer's answer.
 */
package migration

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.profileinstaller.ProfileVerifier
import app.update.SelfCompile
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The system compile: the package manager reinstalls the app from its own APK, which compiles it with the
 * baseline profile. It runs once per version (prefs "self_compile", `system_install`); the installer's answer is
 * kept as `system_result`. [needed] tells whether it is still worth doing.
 */
object SystemCompile {
    private const val TAG = "AerialUpdates"
    private const val ACTION = "com.belsalor.launcher.SYSTEM_COMPILE_RESULT"

    @JvmField val needed: MutableState<Boolean> = mutableStateOf(false)

    @JvmStatic
    fun isNeeded(context: Context): Boolean {
        val prefs = context.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
        if (prefs.getLong("system_install", 0L) == SelfCompile.VERSION_CODE) return false
        // A timeout after two seconds or a failure gives null, and then the answer is false.
        val status = runCatching { ProfileVerifier.getCompilationStatusAsync().get(2L, TimeUnit.SECONDS) }.getOrNull()
        return status != null && !status.isCompiledWithProfile && status.appApkHasEmbeddedProfile()
    }

    /** Blocking; call it off the main thread. */
    @JvmStatic
    fun compile(context: Context) {
        val app = context.applicationContext
        val prefs = app.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
        if (prefs.getLong("system_install", 0L) == SelfCompile.VERSION_CODE) return
        // Storing the version before the attempt means a failed or crashed reinstall is not
        // retried for this version.
        prefs.edit().putLong("system_install", SelfCompile.VERSION_CODE).apply()
        needed.value = false
        // An exception becomes text such as "failed: IOException reason"; trim drops the trailing
        // space when the message is null.
        val result = runCatching { reinstall(app) }.getOrElse { "failed: ${it.javaClass.simpleName} ${it.message ?: ""}".trim() }
        Log.i(TAG, "system compile: $result")
        prefs.edit().putString("system_result", result).apply()
    }

    private fun reinstall(context: Context): String {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(context.packageName)
        // From API 31 the session asks to go ahead without a confirmation prompt.
        if (Build.VERSION.SDK_INT >= 31) params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
        val apk = File(context.applicationInfo.sourceDir)
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            session.openWrite("base.apk", 0L, apk.length()).use { out ->
                apk.inputStream().use { it.copyTo(out) }
                // Flushes the copied APK bytes to disk before the session is committed.
                session.fsync(out)
            }
            context.applicationContext.let { app ->
                ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
                    override fun onReceive(c: Context, intent: Intent) {
                        // The value -999 marks a broadcast without a status extra.
                        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999)
                        val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                        c.getSharedPreferences("self_compile", Context.MODE_PRIVATE).edit()
                            .putString("system_result", "status $status" + (message?.let { " ($it)" } ?: "")).apply()
                        runCatching { app.unregisterReceiver(this) }
                    }
                }, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
            }
            // From API 31 the intent must be mutable so the installer can add its status extras to
            // it.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
            // Using the session id as the request code keeps the pending intents of different
            // sessions apart.
            val callback = PendingIntent.getBroadcast(context, sessionId, Intent(ACTION).setPackage(context.packageName), flags)
            session.commit(callback.intentSender)
        }
        // Only says the session was handed over; the install's outcome arrives later through the
        // receiver.
        return "session $sessionId committed"
    }
}
