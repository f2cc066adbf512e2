package app.update

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileVerifier
import java.io.File
import migration.SystemCompile

/**
 * Gets the app's code compiled ahead of time with its baseline profile. [compile] runs once per version (prefs
 * "self_compile", `tried_version`): it installs the profile; when the app is still not compiled with it, it has the
 * package manager reinstall and compile the app ([SystemCompile.compile]) where that needs no user action, and
 * otherwise marks the compile as [offered].
 */
object SelfCompile {
    private const val TAG = "AerialUpdates"
    const val VERSION_CODE = 170L

    @JvmField val offered: MutableState<Boolean> = mutableStateOf(false)

    @JvmStatic
    fun compile(context: Context, silentInstall: Boolean) {
        val app = context.applicationContext
        val prefs = app.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
        if (prefs.getLong("tried_version", 0L) == VERSION_CODE) return
        prefs.edit().putLong("tried_version", VERSION_CODE).apply()
        Thread({
            runCatching {
                ProfileInstaller.writeProfile(app)
                val status = ProfileVerifier.writeProfileVerification(app)
                Log.i(TAG, "self compile: profile code ${status.profileInstallResultCode}, compiled=${status.isCompiledWithProfile}")
                if (!status.isCompiledWithProfile && status.appApkHasEmbeddedProfile()) {
                    if (silentInstall) SystemCompile.compile(app) else offered.value = true
                }
            }.onFailure { Log.w(TAG, "self compile failed", it) }
        }, "self-compile").start()
    }

    /** Bytes of the compiled code next to the installed APK (oat/<isa>/base.odex), or null when there is none. */
    @JvmStatic
    fun odexSize(context: Context): Long? {
        val apk = File(context.applicationInfo.sourceDir)
        val oat = File(apk.parentFile, "oat")
        val isas = Build.SUPPORTED_ABIS.map {
            when {
                it.startsWith("arm64") -> "arm64"
                it.startsWith("armeabi") -> "arm"
                it == "x86_64" -> "x86_64"
                else -> it
            }
        }.distinct()
        return isas.map { File(oat, "$it/${apk.nameWithoutExtension}.odex") }.firstOrNull { it.isFile }?.length()
    }
}
