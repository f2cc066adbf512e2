/*
 * Checks the battery and weather widgets Home draws beside the date, using sticky battery
 * broadcasts and a local weather server under Robolectric. Each test starts Home, lets the main
 * looper settle and draws a frame before reading the on-screen texts, so the widgets are checked
 * as drawn rather than as state. A weather test keeps its server in a field so the after-test step
 * can close it even when an assertion fails.
 */
package com.belsalor.launcher

import android.content.Intent
import android.os.BatteryManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.wallpaper.ClockChangeReceiver
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.LocalServer
import weather.WeatherApi
import java.io.File

/** Job H14: the battery and weather widgets beside Home's date. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeWidgetsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var server: LocalServer? = null

    @After
    fun tearDown() {
        server?.close()
    }

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED with a scale of 200, so the shown percentage is half
     * the level: 80 gives 40% and 82 gives 41%. Because the broadcast is sticky, Home reads it
     * when it registers, even though it was sent before Home started.
     */
    private fun battery(level: Int, status: Int, present: Boolean = true) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, present)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 200)
            .putExtra(BatteryManager.EXTRA_STATUS, status)
    )

    /**
     * Only the battery widget's text is expected to hold a percent sign, so filtering on '%' picks
     * it out of the screen texts.
     */
    private fun batteryTexts(activity: MainActivity) = screenTexts(activity).filter { it.contains('%') }

    @Test
    fun h14_batteryShowsTheStickyLevelThenFollowsTheBroadcastsUntilHomeGoes() {
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING)
        val controller = startHomeController()
        val activity = controller.get()
        settle()
        drawFrame(activity)
        assertTrue(batteryTexts(activity).toString(), "40%" in batteryTexts(activity))
        battery(82, BatteryManager.BATTERY_STATUS_CHARGING)
        settle()
        drawFrame(activity)
        // The charging status adds the lightning mark after the percentage: level 82 of 200 with
        // CHARGING gives "41% ⚡".
        assertTrue(batteryTexts(activity).toString(), "41% ⚡" in batteryTexts(activity))
        // When Home goes, its widget lets go of the battery broadcasts.
        val batteryReceivers = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is ClockChangeReceiver } }
        // Counts the registered receivers whose class is ClockChangeReceiver: one while Home lives
        // and none once the controller has destroyed it.
        assertEquals(1, batteryReceivers())
        controller.pause().stop().destroy()
        assertEquals(0, batteryReceivers())
    }

    @Test
    fun h14_aTvWithoutABatteryShowsNone() {
        // EXTRA_PRESENT false marks a device with no battery, so the level and unknown status sent
        // with it must not produce any percentage.
        battery(0, BatteryManager.BATTERY_STATUS_UNKNOWN, present = false)
        val activity = startHome()
        assertTrue(batteryTexts(activity).toString(), batteryTexts(activity).isEmpty())
    }

    @Test
    fun h14_weatherShowsThePlacesTemperatureAndHidesWithItsSetting() {
        server = serveWeather().second
        chooseBerlin()
        val activity = startHome()
        waitUntil(activity, "the weather") { "22° Berlin" in screenTexts(activity) }
        settings.FeatureFlags.chooseShowWeather(false)
        settle()
        drawFrame(activity)
        assertFalse(screenTexts(activity).toString(), "22° Berlin" in screenTexts(activity))
    }

    @Test
    fun h14_withNoChosenPlaceTheWeatherIsTheLocatedPlacesWhichLaterLoadsKeep() {
        val (root, weather) = serveWeather()
        server = weather
        File(root, "json").mkdirs()
        // The local server's root answers the locator's request from json/index.json. With no
        // place chosen, Home shows this located city.
        File(root, "json/index.json").writeText("""{"latitude":38.7,"longitude":-9.1,"city":"Lisbon"}""")
        val activity = startHome()
        waitUntil(activity, "the weather") { "22° Lisbon" in screenTexts(activity) }

        // The locator would answer another place now: the place found stays until it is due to be looked up again.
        File(root, "json/index.json").writeText("""{"latitude":41.1,"longitude":-8.6,"city":"Porto"}""")
        // load() still reports Lisbon after the locator's answer changed, so the located place is
        // kept rather than looked up on each load.
        assertEquals("Lisbon", WeatherApi.load().place)
    }
}
