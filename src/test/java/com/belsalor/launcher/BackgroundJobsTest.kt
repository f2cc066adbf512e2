/*
 * Robolectric tests for the jobs that Home starts in the background. Each test builds Home with
 * startHomeController, and the prefs "settings" and "system" control it. Delayed work on the
 * paused main looper runs only when the test moves simulated time forward with idleFor, while
 * worker threads run on wall-clock time. runUntil covers both kinds of work. Shared state is reset
 * as follows: the guard's service controller is destroyed after each test and
 * HomeGuardService.keyDownTimes is cleared, and the B9 test empties MeasuringPaint's list before
 * it starts Home.
 */
package com.belsalor.launcher

import android.accessibilityservice.IAccessibilityServiceClient
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.os.SystemProperties
import android.view.Display
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.belsalor.launcher.guard.GuardConnection
import com.belsalor.launcher.guard.HomeGuardService
import com.belsalor.launcher.guard.connectGuard
import com.belsalor.launcher.guard.installStockHome
import com.belsalor.launcher.guard.stockHome
import diagnostics.AppLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.android.internal.DisplayConfig
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowPaint
import java.time.Duration
import java.util.function.Consumer

/**
 * Background jobs of Home's start and life: B3 the boot open's wait for the network, B9 the font warm-up, B11 the
 * refresh-rate upgrade, B12 the Whaley light, B13 the volume nudge after the boot input is opened again, B15 the
 * guard keeping Home in front around a pause.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class BackgroundJobsTest {
    /**
     * This is a getter, so each use resolves the application of the test that is currently
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Set by bindGuard; stays null in tests that never bind the guard.
     */
    private var guard: ServiceController<HomeGuardService>? = null

    @After
    fun tearDown() {
        // runCatching keeps an error while destroying the service from replacing the test's own
        // result.
        guard?.let { runCatching { it.destroy() } }
        // keyDownTimes is reached through the class, so it outlives the test; clearing it keeps
        // one test's Home key from counting in the next.
        HomeGuardService.keyDownTimes.clear()
    }

    private fun settings() = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private fun system() = app.getSharedPreferences("system", Context.MODE_PRIVATE)

    /** Runs the main looper [ms] on while the workers go on, until [done]; then waits up to a minute for the workers alone. */
    private fun runUntil(ms: Long, done: () -> Boolean): Boolean {
        // `end` is measured in the looper's simulated uptime, while `deadline` is measured in real
        // wall-clock time.
        val end = SystemClock.uptimeMillis() + ms
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Until `end`, each round moves the clock forward 100 ms; with ms = 2000 that gives
            // about 20 rounds. After that, idle() runs only the tasks already due, without moving
            // time.
            if (SystemClock.uptimeMillis() < end) looper.idleFor(Duration.ofMillis(100)) else looper.idle()
            // The real sleep gives the worker threads time to make progress between rounds.
            Thread.sleep(5)
        }
        // Returns the final check instead of failing here, so that the caller asserts with its own
        // message.
        return done()
    }

    // ---- B3: the boot app waits for the network at most 20 s ----

    @Test
    fun b3_bootAppOpensAfterTwentySecondsEvenWhileStillOffline() {
        installTvApps()
        settings().edit().putString("boot_app", "com.example.news").commit()
        val controller = startHomeController()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // The capabilities have no INTERNET entry, so Home sees the active network as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // Cleared so that only an activity started after the wake intent is counted.
        shadowOf(app).clearNextStartedActivities()

        // The WOKE extra on a Home intent starts the boot open.
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.WOKE", true))
        looper.idleFor(Duration.ofSeconds(15))
        assertNull("still waiting for the network", shadowOf(app).nextStartedActivity)
        // After 15 s nothing has opened; 6 s more brings the total to 21 s, past the 20 s limit,
        // so the app opens while still offline.
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals("com.example.news", shadowOf(app).nextStartedActivity?.component?.packageName)
    }

    // ---- B9: font warm-up ----

    /** Paint as the legacy graphics have it, noting the typefaces the font warm-up measures with. */
    @Implements(Paint::class)
    class MeasuringPaint : ShadowPaint() {
        @RealObject
        private lateinit var paint: Paint

        @Implementation
        override fun measureText(text: String): Float {
            // Counts only measurements made on the thread named "AerialFonts", so Home's other
            // text measuring is left out. The lock is needed because that thread writes while the
            // test reads.
            if (Thread.currentThread().name == "AerialFonts") synchronized(measured) { measured += paint.typeface }
            return super.measureText(text)
        }

        companion object {
            val measured = ArrayList<Typeface?>()
        }
    }

    @Test
    @Config(shadows = [MeasuringPaint::class])
    fun b9_homeStartWarmsUpBothFontFamiliesInTwoWeights() {
        synchronized(MeasuringPaint.measured) { MeasuringPaint.measured.clear() }
        // Reset before Home starts, because the count below expects a fresh warm-up.
        feedback.Feedback.fontsRequested = false
        startHomeController()
        // Waits for at least 4 typefaces: up to 5 s of looper time, then up to the one-minute
        // wall-clock limit.
        assertTrue("the warm-up measured", runUntil(5_000) { synchronized(MeasuringPaint.measured) { MeasuringPaint.measured.size >= 4 } })
        val typefaces = synchronized(MeasuringPaint.measured) { MeasuringPaint.measured.toList() }
        // Two families in two weights resolved; with none resolved only the default typeface would be measured.
        assertEquals(typefaces.toString(), 4, typefaces.size)
        assertTrue(typefaces.all { it != null })
    }

    // ---- B11: refresh-rate upgrade ----

    /** The default display at 60 Hz, switching seamlessly to 100, 120 and 144 Hz; returns the modes by rate label. */
    private fun displayModes(): Map<String, Display.Mode> {
        // The new modes reuse the real mode's id and physical size, so "same size" means the same
        // size as this mode.
        val current = app.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY).mode
        val w = current.physicalWidth
        val h = current.physicalHeight
        val id = current.modeId
        // The 60 Hz mode offers 100, 120 and 144 as seamless switches. 110 is missing from that
        // list, and the 120 mode has twice the size.
        val seamless = floatArrayOf(100f, 120f, 144f)
        val modes = linkedMapOf(
            "60" to Display.Mode(id, w, h, 60f, seamless, IntArray(0)),
            "100" to Display.Mode(id + 1, w, h, 100f, floatArrayOf(60f), IntArray(0)),
            "110 not seamless" to Display.Mode(id + 2, w, h, 110f, floatArrayOf(60f), IntArray(0)),
            "120 other size" to Display.Mode(id + 3, w * 2, h * 2, 120f, floatArrayOf(60f), IntArray(0)),
            "144" to Display.Mode(id + 4, w, h, 144f, floatArrayOf(60f), IntArray(0)),
        )
        // Robolectric sets only the modes offered to apps; the current mode is looked up in the display's own list.
        ShadowDisplayManager::class.java.getDeclaredMethod("changeDisplay", Int::class.javaPrimitiveType, Consumer::class.java)
            .apply { isAccessible = true }
            .invoke(null, Display.DEFAULT_DISPLAY, Consumer<DisplayConfig> { it.supportedModes = modes.values.toTypedArray() })
        // Both lists are set: the display's own list, reached by reflection, and the modes offered
        // to apps.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, *modes.values.toTypedArray())
        return modes
    }

    @Test
    fun b11_homeAsksForTheFastestSeamlessModeOfTheSameSizeUpTo120Hz() {
        val modes = displayModes()
        val activity = startHomeController().get()
        // 110 is not seamless, 120 has another size, and 144 is above the 120 Hz limit, so 100 is
        // the fastest mode Home may pick.
        assertEquals(modes.getValue("100").modeId, activity.window.attributes.preferredDisplayModeId)
    }

    @Test
    fun b11_modeSwitchOffLeavesTheRate() {
        displayModes()
        system().edit().putBoolean("mode_switch", false).commit()
        // An id of 0 means the window asks for no particular mode.
        assertEquals(0, startHomeController().get().window.attributes.preferredDisplayModeId)
    }

    // ---- B12: Whaley light ----

    @Test
    fun b12_homeOnAWhaleyTvSwitchesTheLightOffForThisBoot() {
        ShadowBuild.setManufacturer("WHALEY")
        startHomeController()
        // Waits up to 2 s, because a worker sets the light's system property to "0".
        assertTrue(runUntil(2_000) { SystemProperties.get("persist.sys.whaley.led") == "0" })
        // The current boot id is stored, which ties the switch-off to this boot.
        assertEquals(system.Boot.bootId(), system().getString("whaley_light_boot_id", null))
    }

    // ---- B13: volume nudge after the boot input is opened again ----

    @Test
    fun b13_bootInputOpenedAgainGetsItsVolumeNudgedFourSecondsLater() {
        installTvInputs("hdmi1" to "Game console")
        settings().edit().putString("boot_source", "hdmi1").commit()
        val controller = startHomeController()
        val audio = controller.get().getSystemService(AudioManager::class.java)!!
        // Volume 7 is the value the nudge has to set again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        shadowOf(app).clearNextStartedActivities()
        // Only log lines written after this point are checked for the nudge.
        val before = AppLog.recentLines().size
        fun nudged() = AppLog.recentLines().drop(before).any { "volume set again at 7" in it }

        // Opened on wake (not again): no nudge.
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.WOKE", true))
        assertTrue("the input opened", runUntil(3_000) { shadowOf(app).peekNextStartedActivity() != null })
        // 5 s passes, more than the 4 s delay, yet a plain wake open gets no nudge.
        looper.idleFor(Duration.ofSeconds(5))
        assertFalse("opened, not opened again", nudged())
        shadowOf(app).clearNextStartedActivities()

        // The REOPEN_BOOT extra opens the boot input again, which is the case that gets the nudge.
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.REOPEN_BOOT", true))
        assertTrue("the input opened again", runUntil(3_000) { shadowOf(app).peekNextStartedActivity() != null })
        // The nudge is not logged at the moment the input opens; it comes only after the delay.
        assertFalse("not at once", nudged())
        // Up to 4.5 s of looper time leaves room for the 4 s delay.
        assertTrue(runUntil(4_500) { nudged() })
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    // ---- B15: the guard keeps Home in front ----

    /** Binds Home Guard as the system does; returns the client the system calls. */
    private fun bindGuard(): IAccessibilityServiceClient {
        val controller = Robolectric.buildService(HomeGuardService::class.java).create()
        guard = controller
        // Connects the created service through GuardConnection and returns the client that the
        // test feeds with events.
        return connectGuard(controller, GuardConnection())
    }

    private fun homeStarted(): Boolean {
        // nextStartedActivity removes the entry it returns, so each call looks at a new start.
        val started = shadowOf(app).nextStartedActivity ?: return false
        // Counts only a start of this MainActivity that carries the HOME category.
        return started.component?.className == MainActivity::class.java.name && started.hasCategory(Intent.CATEGORY_HOME)
    }

    @Test
    fun b15_homePausedRightAfterTheGuardSawTheHomeKeyComesBack() {
        val controller = startHomeController()
        val activity = controller.get()
        val client = bindGuard()
        // A window-state event with Home's own package tells the guard that Home is in front.
        client.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = app.packageName }, true)
        val down = SystemClock.uptimeMillis()
        // A Home key down, stamped with the current uptime; the pause below comes right after it.
        client.onKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME, 0), 1)
        looper.idle()
        // Cleared so that only a start caused by the pause is counted.
        shadowOf(app).clearNextStartedActivities()

        controller.pause()
        assertTrue("Home started again", homeStarted())
        assertTrue(activity.viewModel.guardPaused.value)
        val before = AppLog.recentLines().size
        // 600 ms of looper time passes the 500 ms that guardPaused lasts.
        looper.idleFor(Duration.ofMillis(600))
        assertFalse("guardPaused lasts 500 ms", activity.viewModel.guardPaused.value)
        assertTrue(AppLog.recentLines().drop(before).any { "not back from Home's bounce; the film lets go" in it })
    }

    @Test
    fun b15_aPauseSoonAfterBootWatchesForAStockLauncherOnlyThen() {
        installStockHome()
        val controller = startHomeController()
        bindGuard()
        // instance is set while the service is created by bindGuard above.
        val service = HomeGuardService.instance!!
        shadowOf(app).clearNextStartedActivities()

        controller.pause()
        // Right after the pause, nothing is started while Home itself is taken to be in front.
        assertFalse("Home itself in front", homeStarted())
        service.foreground = stockHome
        // After 1.1 s of looper time, the check sees the stock launcher in front and starts Home
        // again.
        looper.idleFor(Duration.ofMillis(1100))
        assertTrue("the stock launcher is sent away", homeStarted())
        // keptAway records the stock launcher under key "check 0".
        assertEquals(listOf(stockHome), service.keptAway["check 0"])

        // Later than 180 s after boot a pause leaves the front to the guard's own events.
        controller.resume()
        // 180 s of looper time moves past the window after boot in which a pause is watched.
        looper.idleFor(Duration.ofSeconds(180))
        shadowOf(app).clearNextStartedActivities()
        // Both records are emptied so the checks below see only what the late pause causes.
        service.keptAway.clear()
        controller.pause()
        service.foreground = stockHome
        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(homeStarted())
        assertTrue(service.keptAway.isEmpty())
    }
}
