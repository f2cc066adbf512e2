package weather

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Current weather at one place: temperature in °C, WMO weather code, place name, when it was fetched. */
data class Weather(val temperature: Double, val code: Int, val place: String?, val fetchedAt: Long) {
    val summary: String
        get() = "${temperature.roundToInt()}°C, code $code" + (place?.let { " in $it" } ?: "")
}

/**
 * The weather shown on Home. The place is either chosen (prefs `chosen`, `lat`, `lon`, `name`) or located from the
 * network address once a day (`located_at`). The services' base addresses come from the "system" preferences
 * (`weather_base` for the forecast and geocoding service, `geoip_base` for the locator), so a stand-in server can
 * take their place.
 */
object WeatherApi {
    private const val TAG = "AerialWeather"
    const val DEFAULT_WEATHER_BASE = "https://api.open-meteo.com"
    const val DEFAULT_GEOIP_BASE = "https://ipapi.co"
    private const val MAX_AGE_MS = 30 * 60_000L
    private const val LOCATE_EVERY_MS = 24 * 3_600_000L

    lateinit var app: Context
    lateinit var prefs: SharedPreferences

    @JvmField val chosen: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val current: MutableState<Weather?> = mutableStateOf(null)
    @JvmField val error: MutableState<String?> = mutableStateOf(null)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile private var networkAvailable = true
    @Volatile private var running: Job? = null

    @JvmStatic
    fun init(context: Context) {
        if (::prefs.isInitialized) return
        app = context.applicationContext
        prefs = app.getSharedPreferences("weather", Context.MODE_PRIVATE)
        chosen.value = prefs.getBoolean("chosen", false)
    }

    /** Called when the network comes and goes; a return of the network refreshes stale weather. */
    @JvmStatic
    fun setNetworkAvailable(available: Boolean) {
        networkAvailable = available
        val weather = current.value
        if (available && (weather == null || System.currentTimeMillis() - weather.fetchedAt > MAX_AGE_MS)) update()
    }

    /** Fetches the weather again in the background (one fetch at a time). */
    @JvmStatic
    fun update() {
        if (!::prefs.isInitialized || !networkAvailable) return
        if (running?.isActive == true) return
        running = scope.launch {
            runCatching { load() }
                .onSuccess { error.value = null }
                .onFailure {
                    Log.w(TAG, "weather update failed", it)
                    error.value = (it as? WeatherException)?.message ?: it.javaClass.simpleName
                }
        }
    }

    /** Stores a chosen place and fetches its weather. */
    @JvmStatic
    fun choose(latitude: Double, longitude: Double, name: String) {
        prefs.edit().putBoolean("chosen", true).putString("lat", latitude.toString())
            .putString("lon", longitude.toString()).putString("name", name).apply()
        chosen.value = true
        current.value = null
        update()
    }

    /** Blocking: resolves the place and fetches its current weather, which also becomes [current]. */
    @JvmStatic
    fun load(): Weather {
        val (lat, lon, place) = location()
        val url = base("weather_base", DEFAULT_WEATHER_BASE) + "/v1/forecast?latitude=$lat&longitude=$lon" +
            "&current=temperature_2m,weather_code&timezone=auto"
        val now = JSONObject(fetch(url)).optJSONObject("current")
            ?: throw WeatherException("The weather service sent no current weather")
        val weather = Weather(now.getDouble("temperature_2m"), now.optInt("weather_code"), place, System.currentTimeMillis())
        current.value = weather
        return weather
    }

    private fun location(): Triple<Double, Double, String?> {
        val lat = prefs.getString("lat", null)?.toDoubleOrNull()
        val lon = prefs.getString("lon", null)?.toDoubleOrNull()
        val locatedAt = prefs.getLong("located_at", 0L)
        val fresh = prefs.getBoolean("chosen", false) || System.currentTimeMillis() - locatedAt < LOCATE_EVERY_MS
        if (lat != null && lon != null && fresh) return Triple(lat, lon, prefs.getString("name", null))
        if (prefs.getBoolean("chosen", false)) throw WeatherException("No place is chosen")
        val found = JSONObject(fetch(base("geoip_base", DEFAULT_GEOIP_BASE) + "/json/"))
        if (!found.has("latitude") || !found.has("longitude")) throw WeatherException("The place could not be found")
        val name = found.optString("city").ifBlank { null }
        prefs.edit().putString("lat", found.getDouble("latitude").toString())
            .putString("lon", found.getDouble("longitude").toString()).putString("name", name)
            .putLong("located_at", System.currentTimeMillis()).apply()
        return Triple(found.getDouble("latitude"), found.getDouble("longitude"), name)
    }

    private fun base(key: String, default: String): String =
        (if (::app.isInitialized) app.getSharedPreferences("system", Context.MODE_PRIVATE).getString(key, null) else null)
            ?.trimEnd('/') ?: default

    /** GET [url] as text; open-meteo addresses go to the configured weather base instead. */
    @JvmStatic
    fun fetch(url: String): String {
        val uri = Uri.parse(url)
        val target = if (uri.host?.endsWith("open-meteo.com") == true && base("weather_base", "").isNotEmpty()) {
            base("weather_base", "") + (uri.encodedPath ?: "") + (uri.encodedQuery?.let { "?$it" } ?: "")
        } else url
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 15_000
            val code = connection.responseCode
            if (code !in 200..299) throw WeatherException("The weather service answered $code")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    /** One line for the diagnostics report, or null before the first fetch. */
    @JvmStatic
    fun currentSummary(): String? {
        val weather = current.value ?: return error.value?.let { "unavailable: $it" }
        val minutes = (System.currentTimeMillis() - weather.fetchedAt) / 60_000L
        return "${weather.summary}, $minutes min old, chosen=${chosen.value}"
    }
}
