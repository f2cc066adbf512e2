package widgets

import androidx.compose.ui.platform.LocalContext
import com.belsalor.launcher.R

/**
 * The units a duration is written in, largest first: the string resources duration_hours ("%1$d h") and
 * duration_minutes ("%1$d min"), ids pinned in public.xml.
 */
@JvmField
val UNITS: List<Int> = listOf(R.string.duration_hours, R.string.duration_minutes)

/**
 * [ms] as the Kids timer shows it (SettingsScreen): whole hours and minutes, e.g. "1 h 5 min", "2 h", "20 min";
 * under a minute (or negative) it is "0 min". Java composable: reads the context from the composition.
 */
fun formatDuration(ms: Long, composer: compose.runtime.AppComposer): String {
    val context = composer.consume(LocalContext)
    val totalMinutes = (if (ms < 0L) 0L else ms) / 60_000L
    val hours = (totalMinutes / 60L).toInt()
    val minutes = (totalMinutes % 60L).toInt()
    val parts = ArrayList<String>(2)
    if (hours > 0) parts += context.getString(UNITS[0], hours)
    if (minutes > 0 || hours == 0) parts += context.getString(UNITS[1], minutes)
    return parts.joinToString(" ")
}
