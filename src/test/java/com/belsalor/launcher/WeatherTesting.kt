package com.belsalor.launcher

import android.content.Context
import org.robolectric.RuntimeEnvironment
import stubs.LocalServer
import weather.WeatherApi
import java.io.File
import java.nio.file.Files

/**
 * The weather of a new process (not bound to any settings yet) and a weather and locator service on this machine
 * whose forecast is 21.5 °C; the weather_base and geoip_base settings point at it. Returns its folder and the server.
 */
internal fun serveWeather(): Pair<File, LocalServer> {
    WeatherApi::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
    WeatherApi.current.value = null
    val root = Files.createTempDirectory("weather").toFile()
    File(root, "v1").mkdirs()
    File(root, "v1/forecast").writeText("""{"current":{"temperature_2m":21.5,"weather_code":1}}""")
    val server = LocalServer(root.toPath(), 0)
    RuntimeEnvironment.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE).edit()
        .putString("weather_base", server.base()).putString("geoip_base", server.base()).commit()
    return root to server
}

/** Berlin as the place the user chose for the weather. */
internal fun chooseBerlin() {
    RuntimeEnvironment.getApplication().getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putBoolean("chosen", true)
        .putString("lat", "52.5").putString("lon", "13.4").putString("name", "Berlin").commit()
}
