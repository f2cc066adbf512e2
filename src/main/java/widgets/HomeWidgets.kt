package widgets

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import app.aerial.DisposableScope
import app.aerial.SwitchLambda
import app.aerial.loadWeather
import home.BatteryWidget
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.FeatureFlags
import weather.WeatherApi

/**
 * The battery beside the date: the level from the sticky `BATTERY_CHANGED` broadcast at once, then from each new one
 * (SwitchLambda kind 5 registers ClockChangeReceiver kind 0 and hands back the DisposeAction that unregisters it when
 * the widget leaves). Hidden without a battery.
 */
@Composable
fun BatteryStatus(style: TextStyle, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val state = remember { mutableStateOf<BatteryWidget.Status?>(null) }
    DisposableEffect(context) {
        SwitchLambda(state, 5, context).invoke(DisposableScope(this)) as DisposableEffectResult
    }
    val status = state.value ?: return
    BasicText("${status.level}%" + if (status.charging) " ⚡" else "", modifier, style = style)
}

/**
 * The weather beside the date while the weather setting is on: loaded off the main thread (IconSyncTask's
 * loadWeather) at start and again whenever the widgets refresh; it shows WeatherApi's current weather, which a failed
 * load leaves in place.
 */
@Composable
fun WeatherStatus(style: TextStyle, modifier: Modifier = Modifier) {
    if (!FeatureFlags.showWeather()) return
    val revision = Widgets.revision.intValue
    LaunchedEffect(revision) {
        withContext(Dispatchers.IO, loadWeather(Ref.ObjectRef<String?>()))
    }
    val weather = WeatherApi.current.value ?: return
    BasicText("${weather.temperature.roundToInt()}°" + (weather.place?.let { " $it" } ?: ""), modifier, style = style)
}
