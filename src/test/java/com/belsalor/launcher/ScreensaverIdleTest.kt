/*
 * Drives Home's idle timer by advancing the main looper's clock. After the minutes set in
 * FeatureFlags, the timer either turns on Home's own screensaver or asks for a system dream. Each
 * test sets the minutes, and optionally the system's screen_saver_timeout, before building Home
 * with a HOME intent. It then lets 500 ms pass so that startup work is done. The screensaver's
 * state is read from the view model, and whether it keeps the screen on is read from the window's
 * FLAG_KEEP_SCREEN_ON.
 */
package com.belsalor.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import settings.FeatureFlags
import java.time.Duration

/**
 * W1 to W4: the idle timer starts the screensaver after the set minutes, capped by the system timeout; a key ends it.
 * B22: four hours into the screensaver, the screen may turn off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class ScreensaverIdleTest {
    private fun start(minutes: Int, systemTimeout: Long?): MainActivity = controller(minutes, systemTimeout).get()

    /**
     * The flags are loaded first so the chosen minutes replace whatever was loaded. A null timeout
     * leaves the system setting unset.
     */
    private fun controller(minutes: Int, systemTimeout: Long?): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        FeatureFlags.load(app)
        FeatureFlags.chooseScreensaverMinutes(minutes)
        if (systemTimeout != null) Settings.System.putLong(app.contentResolver, "screen_saver_timeout", systemTimeout)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val controller = Robolectric.buildActivity(MainActivity::class.java, home).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return controller
    }

    private fun wait(activity: MainActivity, millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun keptOn(activity: MainActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun w1_idleHomeStartsTheScreensaverAfterTheMinutesAndAKeyEndsIt() {
        val activity = start(minutes = 2, systemTimeout = null)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)

        // The screensaver must not start one second short of 2 minutes, and must start exactly at
        // 2 minutes.
        wait(activity, 2 * 60_000L - 1_000L)
        assertFalse(activity.viewModel.isScreensaverOn())
        wait(activity, 1_000L)
        assertTrue(activity.viewModel.isScreensaverOn())
        assertTrue(keptOn(activity))

        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        // The key ends the screensaver and clears the keep-screen-on flag at the same time.
        assertFalse(activity.viewModel.isScreensaverOn())
        assertFalse(keptOn(activity))
    }

    @Test
    fun w1_theSystemTimeoutCapsTheDelayFifteenSecondsEarlierButNotBelowThirtySeconds() {
        val activity = start(minutes = 10, systemTimeout = 300_000L)
        // 10 minutes is 600 000 ms. The system timeout less 15 s is 300 000 − 15 000 = 285 000,
        // which is smaller, so it sets the delay.
        assertEquals(285_000L, activity.screensaverDelay())
        Settings.System.putLong(activity.contentResolver, "screen_saver_timeout", 20_000L)
        // 20 000 − 15 000 = 5 000 is under the 30 s floor, so the delay is raised to 30 000.
        assertEquals(30_000L, activity.screensaverDelay())

        // Rescheduling applies the new 30 s delay, which then turns the screensaver on once 30 s
        // have passed.
        activity.rescheduleScreensaver()
        wait(activity, 30_000L)
        assertTrue(activity.viewModel.isScreensaverOn())
    }

    @Test
    fun w1_zeroMinutesNeverStartsTheScreensaver() {
        val activity = start(minutes = 0, systemTimeout = null)
        activity.rescheduleScreensaver()

        // A full hour of idle time still starts nothing, because zero minutes turns the timer off.
        wait(activity, 60 * 60_000L)

        assertFalse(activity.viewModel.isScreensaverOn())
    }

    @Test
    fun w2_aSetSystemDreamIsAskedForAndW4TheOwnScreensaverShowsWhenTheDreamDoesNot() {
        val app = RuntimeEnvironment.getApplication()
        val dream = ComponentName("com.android.systemui", "com.android.systemui.Somnambulator")
        val systemUi = ApplicationInfo().apply { packageName = dream.packageName; enabled = true }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = dream.packageName; applicationInfo = systemUi })
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = dream.packageName; name = dream.className; applicationInfo = systemUi; exported = true
        })
        // A MAIN filter on Somnambulator gives Home a dream starter it can launch. The
        // screensaver_components setting marks a dream as set.
        shadowOf(app.packageManager).addIntentFilterForActivity(dream, IntentFilter(Intent.ACTION_MAIN))
        Settings.Secure.putString(app.contentResolver, "screensaver_components", "com.example.dream/.Dream")
        // This static flag is cleared so that a request made in an earlier test does not count
        // here.
        MainActivity.dreamRequested = false

        val controller = controller(minutes = 1, systemTimeout = null).windowFocusChanged(true)
        val activity = controller.get()

        var started: ComponentName? = null
        var waited = 0L
        // Polls in 100 ms steps for up to 61 s, just past the 1-minute delay, until the dream
        // starter is launched.
        while (started == null && waited < 61_000L) {
            wait(activity, 100L)
            waited += 100L
            started = shadowOf(activity).nextStartedActivity?.component
        }
        assertEquals(dream, started)
        assertFalse(activity.viewModel.isScreensaverOn())

        // Home is back in front at once, with the focus: the dream did not take over.
        controller.pause().resume()
        // 1.4 s after Home returns, its own screensaver is still off; by 1.6 s it is showing.
        wait(activity, 1_400L)
        assertFalse(activity.viewModel.isScreensaverOn())
        wait(activity, 200L)
        assertTrue("Home kept the focus: the dream did not show", activity.viewModel.isScreensaverOn())
    }

    @Test
    fun b22_theScreenMayTurnOffFourHoursIntoTheScreensaver() {
        val activity = start(minutes = 1, systemTimeout = null)
        activity.startScreensaver(true)
        assertTrue(keptOn(activity))

        // Four hours in, the keep-screen-on flag is dropped while the screensaver stays on.
        wait(activity, 4 * 3_600_000L)
        assertFalse(keptOn(activity))
        assertTrue(activity.viewModel.isScreensaverOn())
    }
}
