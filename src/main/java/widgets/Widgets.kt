package widgets

import android.app.Activity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import home.ClockReceiver
import weather.WeatherApi

/** The Home widgets (clock, date, battery): shown while Home is resumed, refreshed on start. */
object Widgets {
    /** Widgets animate and update only while visible. */
    @JvmField
    val visible = mutableStateOf(false)

    /** Raised on each refresh; widgets that load data key their loading on it. */
    @JvmField
    val revision = mutableIntStateOf(0)

    @JvmStatic
    fun init(activity: Activity) {
        ClockReceiver.tick()
        // The weather (settings, diagnostics) reads its place from here on; a network return refreshes it.
        WeatherApi.init(activity)
    }

    /** The clock is set to now; with [force] the data widgets load again as well. */
    @JvmStatic
    fun refresh(force: Boolean) {
        ClockReceiver.tick()
        if (force) revision.intValue++
    }

    @JvmStatic
    fun setVisible(shown: Boolean) {
        if (shown && !visible.value) ClockReceiver.tick()
        visible.value = shown
    }
}
