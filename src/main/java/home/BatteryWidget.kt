package home

import android.content.Intent
import android.os.BatteryManager
import androidx.compose.runtime.MutableState

/** The battery widget's state: what a sticky `BATTERY_CHANGED` broadcast says (SwitchLambda kind 5, ClockChangeReceiver). */
object BatteryWidget {
    /** Level in percent (0..100) and whether the battery is charging or full on power. */
    class Status(@JvmField val level: Int, @JvmField val charging: Boolean) {
        override fun equals(other: Any?): Boolean = other is Status && other.level == level && other.charging == charging
        override fun hashCode(): Int = level * 2 + if (charging) 1 else 0
        override fun toString(): String = "Status($level%, charging=$charging)"
    }

    /**
     * Sets [state] from a `BATTERY_CHANGED` [intent]: the level in percent and the charging flag. A null intent, one
     * without a battery (`EXTRA_PRESENT` false, as on most TVs) or without a level sets null, so the widget hides.
     */
    @JvmStatic
    fun update(state: MutableState<Status?>, intent: Intent?) {
        state.value = read(intent)
    }

    @JvmStatic
    fun read(intent: Intent?): Status? {
        if (intent == null || !intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)) return null
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return null
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        return Status((level * 100 / scale).coerceIn(0, 100), charging)
    }
}
