package com.belsalor.launcher

import android.content.Context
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
import java.nio.file.Files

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

    private fun battery(level: Int, status: Int, present: Boolean = true) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, present)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 200)
            .putExtra(BatteryManager.EXTRA_STATUS, status)
    )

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
        assertTrue(batteryTexts(activity).toString(), "41% ⚡" in batteryTexts(activity))
        // When Home goes, its widget lets go of the battery broadcasts.
        val batteryReceivers = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is ClockChangeReceiver } }
        assertEquals(1, batteryReceivers())
        controller.pause().stop().destroy()
        assertEquals(0, batteryReceivers())
    }

    @Test
    fun h14_aTvWithoutABatteryShowsNone() {
        battery(0, BatteryManager.BATTERY_STATUS_UNKNOWN, present = false)
        val activity = startHome()
        assertTrue(batteryTexts(activity).toString(), batteryTexts(activity).isEmpty())
    }

    @Test
    fun h14_weatherShowsThePlacesTemperatureAndHidesWithItsSetting() {
        // The weather binds to this test's settings.
        WeatherApi::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
        WeatherApi.current.value = null
        val root = Files.createTempDirectory("weather").toFile()
        File(root, "v1").mkdirs()
        File(root, "v1/forecast").writeText("""{"current":{"temperature_2m":21.5,"weather_code":1}}""")
        server = LocalServer(root.toPath(), 0)
        app.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putString("weather_base", server!!.base()).commit()
        app.getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putBoolean("chosen", true)
            .putString("lat", "52.5").putString("lon", "13.4").putString("name", "Berlin").commit()
        val activity = startHome()
        waitUntil(activity, "the weather") { "22° Berlin" in screenTexts(activity) }
        settings.FeatureFlags.chooseShowWeather(false)
        settle()
        drawFrame(activity)
        assertFalse(screenTexts(activity).toString(), "22° Berlin" in screenTexts(activity))
    }

    @Test
    fun h14_withNoChosenPlaceTheWeatherIsTheLocatedPlacesWhichLaterLoadsKeep() {
        WeatherApi::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
        WeatherApi.current.value = null
        val root = Files.createTempDirectory("weather").toFile()
        File(root, "v1").mkdirs()
        File(root, "v1/forecast").writeText("""{"current":{"temperature_2m":21.5,"weather_code":1}}""")
        File(root, "json").mkdirs()
        File(root, "json/index.json").writeText("""{"latitude":38.7,"longitude":-9.1,"city":"Lisbon"}""")
        server = LocalServer(root.toPath(), 0)
        app.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putString("weather_base", server!!.base())
            .putString("geoip_base", server!!.base()).commit()
        val activity = startHome()
        waitUntil(activity, "the weather") { "22° Lisbon" in screenTexts(activity) }

        // The locator would answer another place now: the place found stays until it is due to be looked up again.
        File(root, "json/index.json").writeText("""{"latitude":41.1,"longitude":-8.6,"city":"Porto"}""")
        assertEquals("Lisbon", WeatherApi.load().place)
    }
}
