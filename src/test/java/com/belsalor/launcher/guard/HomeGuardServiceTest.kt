package com.belsalor.launcher.guard

import android.accessibilityservice.AccessibilityServiceInfo
import android.accessibilityservice.IAccessibilityServiceClient
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.belsalor.launcher.MainActivity
import guard.GuardActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Job A14: Home Guard bound as Android binds an accessibility service (onBind, then the system's init with its
 * connection). It takes the CEC choices and its options, follows the keys and the app in front, and sends a stock
 * launcher that covers Home away by starting Home again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeGuardServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<HomeGuardService>

    private val connection = GuardConnection()

    @Before
    fun setUp() {
        HomeGuardService.keyDownTimes.clear()
        GuardActions.otherHomeAllowedUntil = 0L
        installStockHome()
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) runCatching { controller.destroy() }
        HomeGuardService.keyDownTimes.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Creates and binds the service and hands it the system's connection; returns the client the system calls. */
    private fun bind(): IAccessibilityServiceClient {
        controller = Robolectric.buildService(HomeGuardService::class.java).create()
        return connectGuard(controller, connection)
    }

    private fun windowEvent(pkg: String) = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = pkg }

    @Test
    fun boundGuardTracksKeysAndForegroundAndBringsHomeBack() {
        val system = app.getSharedPreferences("system", Context.MODE_PRIVATE)
        system.edit().putString("cec_home_input", "hdmi2").commit()
        val client = bind()
        val service = controller.get()
        assertSame("connected", service, HomeGuardService.instance)
        assertEquals("hdmi2", service.cecOptions["cec_home_input"])
        assertTrue("asks for the keys", connection.info.flags and AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS != 0)
        assertTrue(connection.info.eventTypes and AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED != 0)
        assertTrue("MainActivity sees the guard owns the keys", GuardActions.ownsKeys(app))

        // The CEC config reaches the running guard.
        app.sendBroadcast(Intent().setClass(app, ConfigReceiver::class.java).putExtra("cec_home_input", "hdmi3"))
        idle()
        assertEquals("hdmi3", service.cecOptions["cec_home_input"])

        // Home in front, then a Home press: the key time is kept and Home counts as paused for the system's Home.
        client.onAccessibilityEvent(windowEvent(app.packageName), true)
        idle()
        assertEquals(app.packageName, service.foregroundPackage())
        val down = SystemClock.uptimeMillis()
        client.onKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0), 1)
        idle()
        assertEquals(down, HomeGuardService.keyDownTimes[KeyEvent.KEYCODE_HOME])
        assertTrue(service.isAerialPaused())

        // A stock launcher comes to front unasked: it is noted and Home is started again.
        shadowOf(app).clearNextStartedActivities()
        client.onAccessibilityEvent(windowEvent(stockHome), true)
        idle()
        assertEquals(stockHome, service.foregroundPackage())
        assertEquals(listOf(stockHome), service.keptAway["window"])
        val started = shadowOf(app).nextStartedActivity
        assertNotNull("Home started again", started)
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))

        controller.destroy()
        assertNull("gone after unbinding", HomeGuardService.instance)
    }

    @Test
    fun stockHomeChosenByTheUserIsLeftInFront() {
        val client = bind()
        GuardActions.allowOtherHome(null)
        shadowOf(app).clearNextStartedActivities()
        client.onAccessibilityEvent(windowEvent(stockHome), true)
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(controller.get().keptAway.isEmpty())
    }
}
