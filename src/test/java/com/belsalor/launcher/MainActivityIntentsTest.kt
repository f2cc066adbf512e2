/*
 * Starts MainActivity with each intent it can receive and checks the result. A plain launcher
 * start finishes and reopens the app as Home, at most once in 10 seconds. The wake and reopen
 * extras launch the chosen boot app, and the preview action turns on Home's own screensaver.
 * Shared statics are reset before each test so that the reopen window and Kids mode state from an
 * earlier test do not carry over.
 */
package com.belsalor.launcher

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.KidsMode
import settings.FeatureFlags
import system.ReopenGuard
import java.time.Duration

/** The intents MainActivity is started or reached with: A1 a plain start, A4 the wake extras, A5 the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class MainActivityIntentsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        KidsMode.initialized = false
        // Half of Long.MIN_VALUE reads as a reopen long past, while keeping a difference such as
        // now minus this value inside Long's range.
        ReopenGuard.lastReopen = Long.MIN_VALUE / 2
        installTvApps()
    }

    private fun plainStart() = Robolectric.buildActivity(
        MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    @Test
    fun a1_plainStartReopensAsHomeOnceIn10Seconds() {
        val first = plainStart()
        assertTrue("the plain task is finished", first.isFinishing)
        // The started Home intent may be recorded on the application's shadow or on the
        // activity's, so both are checked.
        val home = shadowOf(app).nextStartedActivity ?: shadowOf(first).nextStartedActivity
        assertNotNull("Home asked for", home)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        // The Home intent may name this app either by package or by component, so either one is
        // accepted.
        assertEquals(app.packageName, home.`package` ?: home.component?.packageName)

        // Right after the reopen, a second plain start stays as it is instead of looping.
        val second = plainStart()
        assertFalse(second.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        // Moving the main looper's clock forward 11 s passes the 10 s window, so the next plain
        // start finishes and reopens again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue("10 s later it reopens again", plainStart().isFinishing)
    }

    @Test
    fun a4_wakeExtrasOpenTheBootApp() {
        // Committed before FeatureFlags.load so that the flags pick up the boot app.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("boot_app", "com.example.news").commit()
        FeatureFlags.load(app)
        val controller = startHomeController()
        // Drops any starts made while Home came up, so only starts caused by the intents below are
        // seen.
        shadowOf(app).clearNextStartedActivities()
        // Each check first advances the looper by 21 s and then takes the next started activity's
        // package, or null when nothing was started.
        fun opened(): String? {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21)) // a wait for the network may come first
            return shadowOf(app).nextStartedActivity?.component?.packageName
        }
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.WOKE", true))
        assertEquals("brought back on wake", "com.example.news", opened())
        // Without redo the boot app is not opened twice in 15 s; REOPEN_BOOT opens it again.
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.WOKE", true))
        // The second wake is expected to start nothing at all.
        assertNull(opened())
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.REOPEN_BOOT", true))
        assertEquals("covered by the stock launcher", "com.example.news", opened())
    }

    @Test
    fun a5_previewIntentStartsTheScreensaver() {
        val controller = startHomeController()
        val activity = controller.get()
        assertFalse(activity.viewModel.screensaver.value)
        controller.newIntent(Intent("com.belsalor.launcher.PREVIEW_SCREENSAVER"))
        shadowOf(Looper.getMainLooper()).idle()
        // The preview intent is handled in work posted to the main looper, so the idle above is
        // needed before the view model shows the screensaver.
        assertTrue("Home's own screensaver shows", activity.viewModel.screensaver.value)
        assertTrue("the screen stays on under it",
            activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }
}
