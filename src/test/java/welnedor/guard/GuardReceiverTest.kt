package welnedor.guard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.belsalor.launcher.guard.HomeGuardService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * GuardReceiver kind 1 (JOBS.md A13, B16): with "guard off in standby", screen off takes Home Guard out and
 * registers the receiver; screen on puts the guard back and drops this boot's shutdown announcement.
 */
@RunWith(RobolectricTestRunner::class)
class GuardReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val system get() = app.getSharedPreferences("system", Context.MODE_PRIVATE)

    /** The standby watch is process-wide; Robolectric gives each test a new Application, so it is cleared. */
    private fun clearWatch() {
        val f = control.GuardControl::class.java.getDeclaredField("standbyWatch")
        f.isAccessible = true
        f.set(null, null)
        homeguard.StandbyGuard.pendingReceiver = null
        control.GuardControl.enabled = false
    }

    @Before
    fun setUp() {
        clearWatch()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
        system.edit().putBoolean("guard_off_in_standby", true).commit()
    }

    @After
    fun tearDown() = clearWatch()

    private fun guardListed(): Boolean =
        (Settings.Secure.getString(app.contentResolver, "enabled_accessibility_services") ?: "")
            .contains(HomeGuardService::class.java.name)

    private fun send(action: String) {
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screenOnAfterStandbyRestoresTheGuard() {
        control.GuardControl.start(app)
        assertTrue("guard on", guardListed())
        send(Intent.ACTION_SCREEN_OFF)
        assertFalse("guard out in standby", guardListed())
        assertNotNull("screen-on receiver waiting", homeguard.StandbyGuard.pendingReceiver)
        system.edit().putLong("shutdown_announced_at", 1L).commit()
        send(Intent.ACTION_SCREEN_ON)
        assertTrue("guard back on screen on", guardListed())
        assertNull(homeguard.StandbyGuard.pendingReceiver)
        assertFalse("announcement dropped", system.contains("shutdown_announced_at"))
    }
}
