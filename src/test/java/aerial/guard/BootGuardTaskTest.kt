package aerial.guard

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.belsalor.launcher.guard.ConfigReceiver
import control.GuardControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/**
 * Job B1, kind 1 (the ADB restart), as `keep_adb` starts it: with ADB kept on, the guard checks that adbd listens
 * and, early after boot, toggles ADB debugging once when it does not.
 */
@RunWith(RobolectricTestRunner::class)
class BootGuardTaskTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        awaitAdbCheck() // one an earlier test started
        GuardControl.enabled = false
        GuardControl.adbToggled = false
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
    }

    /** The probe set on [port], then keep_adb, as adb sends them; waits for the "AerialAdb" check. */
    private fun keepAdb(port: Int) {
        for (extra in listOf(Intent().putExtra("adb_probe_port", port), Intent().putExtra("keep_adb", true))) {
            app.sendOrderedBroadcast(extra.setClass(app, ConfigReceiver::class.java), null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        awaitAdbCheck()
    }

    private fun awaitAdbCheck() {
        val deadline = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < deadline) {
            val t = Thread.getAllStackTraces().keys.firstOrNull { it.name == "AerialAdb" } ?: break
            t.join(100)
        }
    }

    private fun adbEnabled() = Settings.Global.getInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)

    @Test
    fun adbdNotListeningGetsAdbToggledOnce() {
        val closed = ServerSocket(0).use { it.localPort }
        keepAdb(closed)
        assertTrue("toggled", GuardControl.adbToggled)
        assertFalse(GuardControl.toggling)
        assertEquals("ADB debugging back on", 1, adbEnabled())
    }

    @Test
    fun adbdListeningIsLeftAlone() {
        ServerSocket(0).use { adbd ->
            keepAdb(adbd.localPort)
        }
        assertFalse(GuardControl.adbToggled)
        assertEquals(1, adbEnabled())
    }
}
