package preview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** State of the screensaver preview player, in the order the status line labels them. */
enum class PreviewStatus { Waiting, Loading, Buffering, Playing, Paused, Ended, Failed }

/** What the preview player shows: the film's [name] and its [status]. */
class PreviewInfo(@JvmField val name: String, @JvmField val status: PreviewStatus)

/** The screensaver preview as the settings show it: [state] (null while nothing plays) and the [source] name. */
object PreviewMonitor {
    @JvmField val state: MutableState<PreviewInfo?> = mutableStateOf(null)
    @JvmField val source: MutableState<String?> = mutableStateOf(null)
}
