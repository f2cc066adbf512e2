package app.weather

/** The weather summary as the diagnostics report reads it; see [weather.WeatherApi]. */
object WeatherApi {
    @JvmStatic fun currentSummary(): String? = weather.WeatherApi.currentSummary()
}
