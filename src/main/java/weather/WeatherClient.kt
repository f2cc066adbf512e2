package weather

import android.content.Context

/** The weather client as the icon-sync helpers name it; the work is done by [WeatherApi]. */
object WeatherClient {
    @JvmStatic val app: Context get() = WeatherApi.app

    @JvmStatic fun fetch(url: String): String = WeatherApi.fetch(url)

    @JvmStatic fun load(): Weather = WeatherApi.load()
}
