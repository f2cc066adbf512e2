package home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDateTime
import widgets.Widgets

/**
 * Keeps [now] current for the clock: kind 0 takes date, time and time zone changes (the widgets
 * load again), kind 1 the minute tick.
 */
class ClockReceiver(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        tick()
        if (kind == 0) Widgets.revision.intValue++
    }

    companion object {
        @JvmField
        val now = mutableStateOf(LocalDateTime.now())

        @JvmStatic
        fun tick() {
            now.value = LocalDateTime.now()
        }
    }
}
