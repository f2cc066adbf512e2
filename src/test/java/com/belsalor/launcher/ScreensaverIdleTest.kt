package com.belsalor.launcher

import android.content.Intent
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
import org.robolectric.annotation.Config
import settings.FeatureFlags
import java.time.Duration

/** W1 and W3: the idle timer starts the screensaver after the set minutes, capped by the system timeout; a key ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class ScreensaverIdleTest {
    private fun start(minutes: Int, systemTimeout: Long?): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        FeatureFlags.load(app)
        FeatureFlags.chooseScreensaverMinutes(minutes)
        if (systemTimeout != null) Settings.System.putLong(app.contentResolver, "screen_saver_timeout", systemTimeout)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val activity = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    private fun wait(activity: MainActivity, millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun keptOn(activity: MainActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun w1_idleHomeStartsTheScreensaverAfterTheMinutesAndAKeyEndsIt() {
        val activity = start(minutes = 2, systemTimeout = null)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)

        wait(activity, 2 * 60_000L - 1_000L)
        assertFalse(activity.viewModel.isScreensaverOn())
        wait(activity, 1_000L)
        assertTrue(activity.viewModel.isScreensaverOn())
        assertTrue(keptOn(activity))

        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertFalse(activity.viewModel.isScreensaverOn())
        assertFalse(keptOn(activity))
    }

    @Test
    fun w1_theSystemTimeoutCapsTheDelayFifteenSecondsEarlierButNotBelowThirtySeconds() {
        val activity = start(minutes = 10, systemTimeout = 300_000L)
        assertEquals(285_000L, activity.screensaverDelay())
        Settings.System.putLong(activity.contentResolver, "screen_saver_timeout", 20_000L)
        assertEquals(30_000L, activity.screensaverDelay())

        activity.rescheduleScreensaver()
        wait(activity, 30_000L)
        assertTrue(activity.viewModel.isScreensaverOn())
    }

    @Test
    fun w1_zeroMinutesNeverStartsTheScreensaver() {
        val activity = start(minutes = 0, systemTimeout = null)
        activity.rescheduleScreensaver()

        wait(activity, 60 * 60_000L)

        assertFalse(activity.viewModel.isScreensaverOn())
    }
}
