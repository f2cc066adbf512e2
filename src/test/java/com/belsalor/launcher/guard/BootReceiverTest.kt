/*
 * Sends boot broadcasts straight to BootReceiver and checks two results: whether HomeGuardService
 * is listed in the secure accessibility-services setting, and whether a HOME intent for this
 * package was started. The boot helper sends the broadcast, drains the main looper, waits for the
 * receiver's worker thread to end and then drains the looper again, so both results are in place
 * before any assertion. Each test changes one input that should stop Home from being started: a
 * locked boot, a stored signal source, the screensaver flag or an unrelated action.
 */
package com.belsalor.launcher.guard

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.belsalor.launcher.MainActivity
import control.GuardControl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job A7: BOOT_COMPLETED / LOCKED_BOOT_COMPLETED start Home Guard and, when nothing else is in front, Home. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each test starts with the guard off and the screensaver flag clear. The permission is
     * granted so the receiver's write to the secure setting can succeed in the sandbox.
     */
    @Before
    fun setUp() {
        GuardControl.enabled = false
        MainActivity.pausedByScreensaver = false
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
    }

    /**
     * The flag is static and outlives the test, so it is cleared for whatever runs next.
     */
    @After
    fun tearDown() {
        MainActivity.pausedByScreensaver = false
    }

    private fun boot(action: String) {
        // An explicit component makes only BootReceiver get the action, even one such as
        // SCREEN_ON.
        app.sendBroadcast(Intent(action).setComponent(ComponentName(app, BootReceiver::class.java)))
        shadowOf(Looper.getMainLooper()).idle()
        // the work runs on the "AerialBoot" thread
        val deadline = System.nanoTime() + 60_000_000_000L
        // Joins whichever thread has that name, in 100 ms slices. The loop ends as soon as no such
        // thread exists, or after 60 s (60_000_000_000 ns).
        while (System.nanoTime() < deadline) {
            val t = Thread.getAllStackTraces().keys.firstOrNull { it.name == "AerialBoot" } ?: break
            t.join(100)
        }
        // Runs whatever the worker posted back to the main thread, such as the start of Home.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A missing setting counts as empty, and the class name is matched as a substring of the
     * listed components.
     */
    private fun guardListed(): Boolean =
        (Settings.Secure.getString(app.contentResolver, "enabled_accessibility_services") ?: "")
            .contains(HomeGuardService::class.java.name)

    @Test
    fun bootCompletedEnablesGuardAndStartsHome() {
        boot(Intent.ACTION_BOOT_COMPLETED)
        assertTrue("Home Guard is put in the enabled services", guardListed())
        // Robolectric hands out each started intent once, so this is the first start since the
        // test began.
        val started = shadowOf(app).nextStartedActivity
        assertNotNull("Home is started", started)
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(app.packageName, started.`package`)
    }

    @Test
    fun lockedBootOnlyStartsTheGuard() {
        boot(Intent.ACTION_LOCKED_BOOT_COMPLETED)
        assertTrue(guardListed())
        assertNull("no Home before unlock", shadowOf(app).nextStartedActivity)
    }

    @Test
    fun bootOnSignalSourceLeavesTheTvThere() {
        // With a stored boot source, even a full boot leaves Home unstarted.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("boot_source", "hdmi1").commit()
        boot(Intent.ACTION_BOOT_COMPLETED)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun bootWithAnAppFromHomeInFrontLeavesIt() {
        // This flag stands for an app started from Home still being in front.
        MainActivity.pausedByScreensaver = true
        boot(Intent.ACTION_BOOT_COMPLETED)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun otherActionsAreIgnored() {
        // The guard is not checked here, only that nothing is started.
        boot(Intent.ACTION_SCREEN_ON)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
