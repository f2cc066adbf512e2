/*
 * Robolectric tests for the boot app that Home opens. It opens when Home is first created after a
 * boot, at most once per Settings.Global.BOOT_COUNT and only within 180 s of boot. It also opens
 * on a WOKE intent. Kids mode's allow-list can block it, and it waits while the network is
 * offline. Helpers write the boot app into prefs "settings", set the network capabilities and boot
 * count, and read which package was started after a stretch of looper time.
 */
package com.belsalor.launcher

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import prefs.KidsMode
import java.time.Duration

/** H5: the app the TV starts on, opened by Home's first start after boot and by the wake extras, under its rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeBootTargetTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun bootApp(pkg: String) =
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("boot_app", pkg).commit()

    private fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Only the INTERNET capability marks the network as online; an empty set counts as
        // offline.
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The package Home started within [ms] (the main looper and its workers run meanwhile). */
    private fun opened(ms: Long = 2_000): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // Returns null when nothing was started during the wait.
        return shadowOf(app).nextStartedActivity?.component?.packageName
    }

    private fun bootCount(n: Int) = Settings.Global.putInt(app.contentResolver, Settings.Global.BOOT_COUNT, n)

    @Test
    fun h5_firstStartAfterBootOpensTheBootAppOncePerBootCount() {
        installTvApps()
        bootApp("com.example.news")
        online(true)
        bootCount(3)
        val first = startHomeController()
        assertEquals("opened at boot", "com.example.news", opened())
        // The boot count of the open is stored in prefs "system"; -2 is only what the test gets
        // back if nothing was stored.
        assertEquals(3, app.getSharedPreferences("system", 0).getInt("boot_source_boot", -2))
        // The first Home instance is torn down so that the next one is created fresh, still within
        // the same boot.
        first.pause().stop().destroy()

        // The screen came on again since, but Home created again in the same boot does not open it twice.
        system.Boot.screenOnAt = SystemClock.elapsedRealtime()
        startHomeController()
        assertNull("same boot count", opened())

        bootCount(4)
        startHomeController()
        assertEquals("next boot", "com.example.news", opened())

        // A first creation more than 180 s after boot is too late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180))
        system.Boot.screenOnAt = SystemClock.elapsedRealtime()
        bootCount(5)
        startHomeController()
        assertNull("too late after boot", opened())
    }

    @Test
    fun h5_kidsAllowListAndTheNetworkWaitHoldTheBootAppBack() {
        installTvApps()
        bootApp("com.example.news")
        val controller = startHomeController()
        shadowOf(app).clearNextStartedActivities()
        KidsMode.setEnabled(true)
        KidsMode.setAllowed(setOf("com.example.films"))
        online(true)
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.WOKE", true))
        // Kids mode is on and only Films is allowed, so the wake intent opens nothing.
        assertNull("not on the Kids allow-list", opened())

        KidsMode.setAllowed(setOf("com.example.news"))
        online(false)
        controller.newIntent(homeIntent().putExtra("com.belsalor.launcher.WOKE", true))
        // Offline, even 5 s of waiting opens nothing.
        assertNull("waits for the network", opened(5_000))
        online(true)
        // Once the network is back online, the app that was waiting opens.
        assertEquals("opens once the network is back", "com.example.news", opened())
    }
}
