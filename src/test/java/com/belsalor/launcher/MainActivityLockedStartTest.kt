/*
 * Starts Home while the user is still locked, as in direct boot, using Robolectric's user manager
 * shadow to switch the lock. In the first case Home waits on a black window until
 * ACTION_USER_UNLOCKED, then builds itself and loads its apps. In the second case a system
 * fallback Home is installed: Home hands off to it and finishes, then later asks for itself again.
 */
package com.belsalor.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A2: Home started before the user is unlocked (direct boot). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class MainActivityLockedStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The shadow's flag is the opposite of locked: lock(true) sets unlocked to false.
     */
    private fun lock(locked: Boolean) = shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(!locked)

    @Test
    fun a2_lockedStartWaitsOnBlackForTheUnlockThenBuildsHome() {
        installTvApps()
        // Committed before Home starts, ahead of the final check for app names among the screen
        // texts.
        app.getSharedPreferences("settings", 0).edit().putBoolean("show_all_names", true).commit()
        lock(true)
        val activity = startHomeController().get()

        assertTrue(activity.preUnlockMode)
        assertFalse(activity.initialized)
        // Before the unlock, Home shows only a black background, read here as the decor view's
        // ColorDrawable.
        assertEquals(android.graphics.Color.BLACK, (activity.window.decorView.background as ColorDrawable).color)

        // The user manager must already report the user as unlocked when the broadcast arrives, so
        // the lock is lifted first.
        lock(false)
        app.sendBroadcast(Intent(Intent.ACTION_USER_UNLOCKED))
        waitUntil(activity, "Home's apps") { activity.viewModel.isLoaded() }
        assertFalse(activity.preUnlockMode)
        assertTrue(activity.initialized)
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("Films", "News")))
    }

    @Test
    fun a2_lockedStartHandsOffToTheSystemsFallbackHomeAndAsksForHomeAgainLater() {
        val fallback = ComponentName("com.example.tvsystem", "com.example.tvsystem.FallbackHome")
        // FLAG_SYSTEM marks the fallback as a system app. Together with the HOME and DEFAULT
        // filter added below, it is offered as a Home activity.
        val system = ApplicationInfo().apply { packageName = fallback.packageName; flags = ApplicationInfo.FLAG_SYSTEM; enabled = true }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = fallback.packageName; applicationInfo = system })
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = fallback.packageName; name = fallback.className; applicationInfo = system; exported = true
        })
        pm.addIntentFilterForActivity(fallback, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT)
        })
        lock(true)
        // This flag is a static on MainActivity that lasts beyond a single test, so it is cleared
        // before Home starts.
        MainActivity.fallbackHomeLaunched = false

        val activity = startHomeController().get()

        assertEquals(fallback, startedActivity(activity)?.component)
        assertTrue(activity.isFinishing)
        // 90 s of looper time pass before Home is expected to ask for itself again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // The boot has not finished (sys.boot_completed is not 1): Home shows itself again.
        val again = startedActivity(activity)
        // The second start must be an ACTION_MAIN aimed at MainActivity itself.
        assertTrue(again.toString(), again?.action == Intent.ACTION_MAIN && again.component?.className == MainActivity::class.java.name)
    }
}
