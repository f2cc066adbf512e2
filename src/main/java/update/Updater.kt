/*
 * Runs the self update against a configurable server: it checks for a newer release, downloads and
 * verifies the APK, installs it and loads release notes. init loads the installed version and the
 * "updates" prefs once; check and loadNotes call it first. check stores the release in current and
 * in prefs, and sets latestState, UpdateFlags.available and the status. run chains check, download
 * and the installer, posting each stage through post so that readers of status() follow along.
 */
package update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.pm.PackageInfoCompat
import app.aerial.installUpdate
import kotlinx.coroutines.runBlocking
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

/**
 * The self update. The update server's base address is the "update_server" setting of prefs "system" (default
 * [DEFAULT_BASE]); it serves `latest.json` ({versionCode, versionName, apk, sha256}) and `notes.json` (an array of
 * {version, items}). [check] only looks, [run] also downloads and installs through [app.aerial.installUpdate],
 * which takes an APK only when it is signed with the installed app's certificates.
 */
object Updater {
    private const val TAG = "AerialUpdates"
    const val DEFAULT_BASE = "https://updates.example/"

    /** versionName of the installed app (set by the first check). */
    @JvmField
    @Volatile
    var currentVersion: String = ""

    /**
     * The installed long version code. It stays 0 when the package info cannot be read, and then
     * any positive server code counts as newer.
     */
    @Volatile
    private var currentCode = 0L

    /** The release notes loaded by [loadNotes], newest first. */
    @JvmField
    val notes: MutableState<List<ReleaseNote>> = mutableStateOf(emptyList())

    /**
     * Only post writes this; status() and check read it.
     */
    private val statusState: MutableState<UpdateStatus> = mutableStateOf(Idle)
    /**
     * Holds the newer release's versionName, or null when the last known release is not newer than
     * the installed app.
     */
    private val latestState: MutableState<String?> = mutableStateOf(null)

    /** The newest release the server named at the last check. */
    @Volatile
    @JvmField
    var current: ReleaseInfo? = null

    @Volatile
    @JvmField
    var initialized = false

    /** prefs "updates": latest, latest_code, checked_at. */
    lateinit var prefs: SharedPreferences

    private val lock = Any()

    @Volatile
    private var app: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Double-checked: the unlocked test skips the lock once init is done, and the test inside
        // the lock stops a racing caller from initialising twice.
        if (initialized) return
        val app = context.applicationContext ?: context
        synchronized(lock) {
            if (initialized) return
            this.app = app
            prefs = app.getSharedPreferences("updates", Context.MODE_PRIVATE)
            update.UpdatePrefs.prefs = prefs
            val info = runCatching { app.packageManager.getPackageInfo(app.packageName, 0) }.getOrNull()
            currentVersion = info?.versionName ?: ""
            currentCode = info?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L
            // Restores a known update before any network check. Example: stored latest_code 42
            // against installed 41 shows the stored name and sets the flag; once 42 is installed,
            // 42 > 42 fails and the flag stays false.
            if (prefs.getLong("latest_code", 0L) > currentCode) {
                latestState.value = prefs.getString("latest", null)
                UpdateFlags.available.value = true
            }
            initialized = true
        }
    }

    @JvmStatic fun status(): UpdateStatus = statusState.value

    @JvmStatic
    fun post(status: UpdateStatus) {
        statusState.value = status
        if (status is Failed) Log.w(TAG, "update failed: ${status.reason}")
    }

    /** versionName of a newer release, or null when none is known. */
    @JvmStatic fun latestVersion(): String? = latestState.value

    /**
     * A missing or blank setting falls back to DEFAULT_BASE. A slash is added so file names can be
     * appended: a base ending in "updates" becomes "updates/" before "latest.json" is added.
     */
    private fun base(context: Context): String {
        val set = context.getSharedPreferences("system", Context.MODE_PRIVATE).getString("update_server", null)
        val base = if (set.isNullOrBlank()) DEFAULT_BASE else set.trim()
        return if (base.endsWith("/")) base else "$base/"
    }

    /**
     * Reads the whole body as UTF-8 and disconnects even when reading throws. Exceptions reach the
     * callers, which wrap each call in runCatching.
     */
    private fun fetch(url: String): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 8000
        conn.readTimeout = 15000
        try {
            return conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            conn.disconnect()
        }
    }

    /** Asks the update server for the newest release. True when it is newer than the installed app. */
    @JvmStatic
    fun check(context: Context): Boolean {
        // init must come first, because prefs is lateinit and is written below.
        init(context)
        val busy = statusState.value
        // While a download or install is under way, no new check starts; the last known flag is
        // returned instead.
        if (busy is Downloading || busy === Installing) return UpdateFlags.available.value
        post(Checking)
        val release = runCatching {
            val json = JSONObject(fetch(base(context) + "latest.json"))
            // versionName falls back to the versionCode as text. A blank sha256 becomes null,
            // which download takes as nothing to verify. A missing versionCode or apk throws and
            // ends as a null release.
            ReleaseInfo(
                json.getLong("versionCode"), json.optString("versionName", json.getLong("versionCode").toString()),
                json.getString("apk"), json.optString("sha256").takeIf { it.isNotBlank() },
            )
        }.onFailure { Log.w(TAG, "update check failed", it) }.getOrNull()
        // A failed check goes back to Idle, not Failed, and leaves current, prefs and the flags as
        // they were.
        if (release == null) {
            post(Idle)
            return false
        }
        current = release
        // The release is stored even when it is not newer, so init compares against it on the next
        // start.
        prefs.edit().putString("latest", release.versionName).putLong("latest_code", release.versionCode)
            .putLong("checked_at", System.currentTimeMillis()).apply()
        // Example: installed 41 and server 42 give true, the name in latestState and Available;
        // server 41 gives false, null and Idle.
        val newer = release.versionCode > currentCode
        latestState.value = if (newer) release.versionName else null
        UpdateFlags.available.value = newer
        post(if (newer) Available else Idle)
        return newer
    }

    /**
     * Checks, then downloads a newer release (or takes [UpdateManager.testApk]) and hands it to the installer
     * ([app.aerial.installUpdate]), which keeps its signer and version checks.
     */
    @JvmStatic
    fun run(context: Context) {
        val app = context.applicationContext ?: context
        val apk = apkFile(app)
        // A test APK skips the server check, so init has to run here.
        val test = UpdateManager.testApk
        if (test != null) {
            init(app)
            apk.parentFile?.mkdirs()
            if (!runCatching { test.copyTo(apk, overwrite = true) }.isSuccess) return post(Failed(UpdateFailure.Download))
        } else {
            // When there is no newer release or the check failed, run ends here and keeps the
            // status that check posted.
            if (!check(app)) return
            val release = current ?: return
            if (!download(app, release, apk)) return post(Failed(UpdateFailure.Download))
        }
        post(Downloaded)
        // Runs the block that installUpdate returns inside runBlocking, so the calling thread
        // waits for it; UpdateManager.schedule calls run on a thread of its own.
        runBlocking { installUpdate(app, app).invoke(this) }
    }

    private fun download(context: Context, release: ReleaseInfo, apk: File): Boolean = runCatching {
        // An apk value containing "://" is used as given; any other value is resolved against the
        // server base.
        val url = if (release.apkPath.contains("://")) release.apkPath else base(context) + release.apkPath
        apk.parentFile?.mkdirs()
        val part = File(apk.path + ".part")
        val digest = MessageDigest.getInstance("SHA-256")
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 8000
        conn.readTimeout = 30000
        try {
            // contentLengthLong is -1 when the length is unknown, and then only Downloading(0f) is
            // posted. Example: 2.5 MB done of 10 MB posts 0.25.
            val total = conn.contentLengthLong
            var done = 0L
            post(Downloading(0f))
            conn.inputStream.use { input ->
                part.outputStream().use { out ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        digest.update(buffer, 0, n)
                        done += n
                        if (total > 0) post(Downloading((done.toFloat() / total).coerceIn(0f, 1f)))
                    }
                }
            }
        } finally {
            conn.disconnect()
        }
        // The hash is lower-case hex and the compare ignores case; without a sha256 the check is
        // skipped. On a mismatch, error throws into runCatching, so download returns false.
        val sum = digest.digest().joinToString("") { "%02x".format(it) }
        if (release.sha256 != null && !release.sha256.equals(sum, true)) {
            part.delete()
            error("checksum mismatch")
        }
        // Only a complete, verified file replaces update.apk; the old one is removed first.
        apk.delete()
        part.renameTo(apk)
    }.onFailure { Log.w(TAG, "update download failed", it) }.isSuccess

    @JvmStatic
    fun apkFile(context: Context): File = File(File(context.filesDir, "updates"), "update.apk")

    /** SHA-256 of each signing certificate, or null when none can be read. */
    @JvmStatic
    fun signatures(info: PackageInfo?): Set<String>? {
        if (info == null) return null
        // On API 28 and later, several signers give the current content signers, while a single
        // signer gives its certificate history, including rotated certificates.
        val certs = if (Build.VERSION.SDK_INT >= 28) {
            val signing = info.signingInfo ?: return null
            if (signing.hasMultipleSigners()) signing.apkContentsSigners else signing.signingCertificateHistory
        } else {
            @Suppress("DEPRECATION") info.signatures
        }
        if (certs.isNullOrEmpty()) return null
        val sha = MessageDigest.getInstance("SHA-256")
        return certs.map { sig -> sha.digest(sig.toByteArray()).joinToString("") { "%02x".format(it) } }.toSet()
    }

    @JvmStatic
    fun versionCode(info: PackageInfo): Long = PackageInfoCompat.getLongVersionCode(info)

    /** Installs through a PackageInstaller session; [quiet] asks for no user action where allowed (S+). */
    @JvmStatic
    fun installSession(context: Context, apk: File, quiet: Boolean): Boolean = runCatching {
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(context.packageName)
        if (quiet && Build.VERSION.SDK_INT >= 31) {
            params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
        }
        val id = installer.createSession(params)
        installer.openSession(id).use { session ->
            apk.inputStream().use { input ->
                session.openWrite("update.apk", 0, apk.length()).use { out ->
                    input.copyTo(out)
                    session.fsync(out)
                }
            }
            // The outcome returns as a broadcast limited to this package. The session id, used as
            // the request code, keeps each session's PendingIntent apart, and FLAG_MUTABLE lets
            // the installer add its status extras.
            val result = Intent("com.belsalor.launcher.UPDATE_RESULT").setPackage(context.packageName)
            val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
            session.commit(PendingIntent.getBroadcast(context, id, result, flags).intentSender)
        }
        // Any exception up to commit makes the result false; true means the session was committed,
        // not that the app was installed.
        true
    }.onFailure { Log.w(TAG, "installer session failed", it) }.getOrDefault(false)

    /** Before P: the system's package installer activity opens the file. */
    @JvmStatic
    fun installLegacy(activityContext: Context, context: Context, apk: File): Boolean = runCatching {
        // Returns false on API 24 and later, so only older releases reach the installer activity.
        if (Build.VERSION.SDK_INT >= 24) return false
        @Suppress("DEPRECATION")
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE).setData(Uri.fromFile(apk))
            .putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
        // The same object passed twice is treated as a non-activity context, which needs NEW_TASK
        // to start an activity.
        if (activityContext === context) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityContext.startActivity(intent)
        true
    }.onFailure { Log.w(TAG, "installer activity failed", it) }.getOrDefault(false)

    /** Loads the notes with the context of the first check (nothing before one). */
    @JvmStatic
    fun loadNotes(count: Int) {
        loadNotes(app ?: return, count)
    }

    /** Loads the [count] newest release notes into [notes]. */
    @JvmStatic
    fun loadNotes(context: Context, count: Int) {
        init(context)
        runCatching {
            // Example: count 5 with 3 entries loads 3, and an entry without items gets an empty
            // list. A failure is logged and the notes already loaded are kept.
            val array = JSONArray(fetch(base(context) + "notes.json"))
            (0 until minOf(count, array.length())).map { i ->
                val note = array.getJSONObject(i)
                val items = note.optJSONArray("items") ?: JSONArray()
                ReleaseNote(note.optString("version"), (0 until items.length()).map { items.getString(it) })
            }
        }.onSuccess { notes.value = it }.onFailure { Log.w(TAG, "release notes unavailable", it) }
    }
}
