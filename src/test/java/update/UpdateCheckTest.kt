/*
 * Runs the update check against a LocalServer serving a temp folder, with the "system" setting
 * update_server pointing at it. release writes latest.json. checkUpdateCommand sends check_update
 * to ConfigReceiver, advances the looper 6 s and waits for the "AerialUpdates" thread to end. Each
 * test then reads Updater's status and latest version, UpdateFlags.available and whether the
 * downloaded APK is still there. setUp resets UpdateManager.testApk and posts Idle, because both
 * outlive a single test.
 */
package update

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import com.belsalor.launcher.guard.ConfigReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.LocalServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The update check and download (D9 and B7) against the update server's stand-in on this machine, which the
 * "system" setting update_server points at. The installer's checks stay in force: an unsigned APK is not official.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private lateinit var app: Application
    private lateinit var root: File
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The folder is new for each test and is deleted in tearDown. Port 0 takes a free port.
        root = Files.createTempDirectory("updates").toFile()
        server = LocalServer(root.toPath(), 0)
        app.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putString("update_server", server.base()).apply()
        UpdateManager.testApk = null
        // Updater's status is process-wide, so each test starts from Idle.
        Updater.post(Idle)
    }

    @After
    fun tearDown() {
        server.close()
        root.deleteRecursively()
    }

    /** The bytes of an APK of this package; the package manager reads it as unsigned, version 200. */
    private fun unsignedApk(): ByteArray {
        val info = PackageInfo().apply { packageName = app.packageName; longVersionCode = 200 }
        // The archive info is registered for the download path. Whatever bytes land there then
        // read as this package at version 200, with no signature.
        shadowOf(app.packageManager).setPackageArchiveInfo(Updater.apkFile(app).path, info)
        return "PK unsigned".toByteArray()
    }

    private fun release(code: Long, apk: String, sha256: String? = null) =
        File(root, "latest.json").writeText("""{"versionCode":$code,"versionName":"v$code","apk":"$apk"${sha256?.let { ",\"sha256\":\"$it\"" } ?: ""}}""")

    /** Sends `check_update=true` as adb does, waits out the 6 s delay and the update thread. */
    private fun checkUpdateCommand(vararg extras: Pair<String, Boolean>) {
        val intent = Intent().setClass(app, ConfigReceiver::class.java).putExtra("check_update", true)
        for ((key, value) in extras) intent.putExtra(key, value)
        app.sendBroadcast(intent)
        // Advancing the looper 6 s runs the check, which is posted with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val deadline = System.currentTimeMillis() + 60_000
        // The wait polls every 50 ms until no thread named AerialUpdates is left, for up to 60 s.
        while (Thread.getAllStackTraces().keys.any { it.name == "AerialUpdates" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
    }

    @Test
    fun d9_checkUpdateFindsTheNewReleaseDownloadsItAndRefusesAnUnsignedApk() {
        release(200, "launcher-200.apk")
        File(root, "launcher-200.apk").writeBytes(unsignedApk())

        checkUpdateCommand()

        assertEquals("v200", Updater.latestVersion())
        assertTrue(UpdateFlags.available.value)
        // The newer release is found and downloaded. The installer's check then refuses it as not
        // official, and the file is deleted.
        assertEquals(UpdateFailure.NotOfficial, (Updater.status() as Failed).reason)
        assertFalse("a refused APK is deleted", Updater.apkFile(app).exists())
    }

    @Test
    fun b7_aReleaseThatIsNotNewerIsNotDownloaded() {
        // Version 0 is not newer, so nothing is downloaded and the status stays Idle.
        release(0, "launcher-0.apk")
        File(root, "launcher-0.apk").writeBytes(unsignedApk())

        checkUpdateCommand()

        assertNull(Updater.latestVersion())
        assertFalse(UpdateFlags.available.value)
        assertEquals(Idle, Updater.status())
        assertFalse(Updater.apkFile(app).exists())
    }

    @Test
    fun b7_aDownloadWhoseChecksumDiffersFails() {
        // The release names a sha256 that the served bytes do not match, so the download fails and
        // no file is kept.
        release(201, "launcher-201.apk", "00".repeat(32))
        File(root, "launcher-201.apk").writeBytes(unsignedApk())

        checkUpdateCommand()

        assertEquals(UpdateFailure.Download, (Updater.status() as Failed).reason)
        assertFalse(Updater.apkFile(app).exists())
    }

    @Test
    fun b7_aMissingServerLeavesTheUpdateIdle() {
        // With the server closed the check gets no answer and leaves no version and no failure.
        server.close()

        checkUpdateCommand()

        assertEquals(Idle, Updater.status())
        assertNull(Updater.latestVersion())
    }

    @Test
    fun d9_updateTestTakesTheTestApkInsteadOfTheServersAndKeepsTheChecks() {
        // The test APK lives in the external files folder, or in filesDir when there is none.
        val test = File(app.getExternalFilesDir(null) ?: app.filesDir, "update-test.apk")
        test.parentFile!!.mkdirs()
        test.writeBytes(unsignedApk())

        checkUpdateCommand("update_test" to true)

        assertEquals(test, UpdateManager.testApk)
        assertEquals(UpdateFailure.NotOfficial, (Updater.status() as Failed).reason)
        assertTrue("the test APK itself stays", test.exists())
        // Taking the test APK skips the server, so no latest version is read.
        assertNull("the server was not asked", Updater.latestVersion())
    }
}
