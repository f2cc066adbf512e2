package lambdas

import androidx.compose.runtime.MutableState
import app.aerial.lookUpCity
import app.wallpaper.CityChoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The city picker's click task (id 4): while the clicked city is looked up (lookUpCity: the bundled
 * list, then the geocoding service) the picker says so ([expanded]); a city found becomes the weather's place and
 * its name the selection.
 */
class CityLookupTask(
    private val city: Any?, private val expanded: MutableState<Any?>, private val selected: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val choice = city as CityChoice
        expanded.value = true
        val found = withContext(Dispatchers.IO) { lookUpCity(choice.name).invoke(this) }
        if (found != null) {
            weather.WeatherApi.choose(found.first, found.second, found.third)
            selected.value = choice.name
        }
        expanded.value = false
    }
}
