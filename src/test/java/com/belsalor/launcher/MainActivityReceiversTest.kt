/*
 * Sends a running Home the system events it listens for and checks the effect of each. Package
 * broadcasts change the visible apps. Screen off and on update the view model and open the boot
 * app. Time broadcasts move ClockReceiver.now and reload the widgets. The network callback fetches
 * the weather and resumes a waiting media sync. Each test lets Home pass its second app-list
 * refresh before sending anything, so a later change can only come from the event under test.
 * Weather and media work run off the main thread, so those steps poll in real time against a
 * deadline rather than only idling the looper.
 */
package com.belsalor.launcher

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import home.ClockReceiver
import media.MediaSourceRepository
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import prefs.KidsMode
import settings.FeatureFlags
import stubs.LocalServer
import weather.WeatherApi
import widgets.Widgets
import java.io.File
import java.time.Duration
import java.time.LocalDateTime

/**
 * What the running Home receives from the system (A9 packages and screen, A10 time, A11 network): each is sent as
 * Android sends it to the receivers and the network callback MainActivity registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class MainActivityReceiversTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        KidsMode.initialized = false
        installTvApps()
    }

    /**
     * Advances the main looper's clock by ms milliseconds, running whatever falls due in that
     * time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Labels of the apps Home currently shows, in the view model's order.
     */
    private fun labels(activity: MainActivity) = activity.viewModel.visibleApps.value.map { it.label }

    /** Home started, with the second app-list refresh (5 s after onStart) behind it. */
    private fun home() = startHomeController(settle = Duration.ofSeconds(6))

    @Test
    fun a9_packageAddedAndRemovedRefreshHomesApps() {
        val activity = home().get()
        assertFalse(labels(activity).contains("Games"))
        installTvApp("com.example.games", "Games")
        // The data URI names the added package, in the same form the system's broadcast uses.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.games")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(labels(activity).toString(), labels(activity).contains("Games"))
        shadowOf(app.packageManager).deletePackage("com.example.games")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.games")))
        shadowOf(Looper.getMainLooper()).idle()
        // After the removal, the list is exactly these three labels in this order.
        assertEquals(listOf("Films", "Music", "News"), labels(activity))
    }

    @Test
    fun a9_screenOffAndOnAreTrackedAndScreenOnOpensTheBootApp() {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("boot_app", "com.example.news").commit()
        // The boot app is committed before the flags load, so Home sees it.
        FeatureFlags.load(app)
        val activity = home().get()
        shadowOf(app).clearNextStartedActivities()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.viewModel.screenOff.value)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.viewModel.screenOff.value)
        // The boot app opens 1.5 s after the screen came on (a wait for the network may come first).
        idleFor(25_000)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull("boot app opened on screen on", started)
        assertEquals("com.example.news", started.component?.packageName)
    }

    @Test
    fun a10_timeReceiversKeepTheClockCurrentWhileHomeIsInFront() {
        val controller = home()
        val past = LocalDateTime.of(2001, 1, 1, 0, 0)
        // Setting the clock back to a fixed past moment makes any update visible as isAfter(past).
        ClockReceiver.now.value = past
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("tick moves the clock", ClockReceiver.now.value.isAfter(past))

        val revision = Widgets.revision.intValue
        ClockReceiver.now.value = past
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ClockReceiver.now.value.isAfter(past))
        // A timezone change also reloads the widgets, raising revision by exactly one.
        assertEquals("the widgets load again", revision + 1, Widgets.revision.intValue)

        // Paused, Home takes no minute ticks.
        controller.pause()
        ClockReceiver.now.value = past
        app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        // The clock stays at the past value set above, because the paused Home did not take the
        // tick.
        assertEquals(past, ClockReceiver.now.value)
    }

    /**
     * Declared lateinit because only a11 starts a server; tearDown checks isInitialized before
     * closing it.
     */
    private lateinit var server: LocalServer

    @After
    fun tearDown() {
        if (::server.isInitialized) server.close()
    }

    @Test
    fun a11_networkAvailableFetchesTheWeatherAndSyncsTheMedia() {
        server = serveWeather().second
        chooseBerlin()
        // Home's weather widget, which loads the weather at start, stays off: only the network callback fetches it.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("show_weather", false).commit()

        val activity = home().get()
        // The network was lost earlier: the media sync waits for it.
        MediaSourceRepository.setNetworkAvailable(false)
        // A one-byte file in the photos folder, whose source id is expected to be "photo:" plus
        // the file name.
        val photo = File(MediaSourceRepository.photosDir.value, "network-test.jpg").apply { writeText("x") }
        try {
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val callbacks = shadowOf(cm).networkCallbacks
            assertTrue("MainActivity follows the default network", callbacks.contains(activity.networkCallback))
            // Every registered callback, Home's included, is told that a network came up.
            for (callback in callbacks) callback.onAvailable(ShadowNetwork.newInstance(7))
            shadowOf(Looper.getMainLooper()).idle()
            // The sync is only scheduled at this point, so right after onAvailable the photo is
            // not yet a source.
            assertFalse(MediaSourceRepository.getSources().any { it.id == "photo:network-test.jpg" })
            val deadline = System.nanoTime() + 60_000_000_000L
            // The weather is fetched off the main thread, so the test sleeps in 50 ms steps of
            // real time for up to 60 s (60 000 000 000 ns).
            while (WeatherApi.current.value == null && System.nanoTime() < deadline) Thread.sleep(50)
            assertEquals(21.5, WeatherApi.current.value!!.temperature, 0.0)
            assertEquals("Berlin", WeatherApi.current.value!!.place)
            // The sync scheduled 3 s on rescans the media on its own thread.
            idleFor(3_500)
            val until = System.nanoTime() + 60_000_000_000L
            // The same real-time wait, this time until the rescan lists the photo.
            while (MediaSourceRepository.getSources().none { it.id == "photo:network-test.jpg" } && System.nanoTime() < until) Thread.sleep(50)
            assertTrue(MediaSourceRepository.getSources().any { it.id == "photo:network-test.jpg" })
        } finally {
            // The photo is deleted even when an assertion fails, so it does not linger in the
            // shared photos folder.
            photo.delete()
        }
    }
}
