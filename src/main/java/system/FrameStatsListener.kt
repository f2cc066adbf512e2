/*
 * Feeds each frame's total duration into FrameStats, judged slow against the display's frame
 * budget, and logs the summary once uptime reaches logAt.
 */
package system

import android.os.SystemClock
import android.view.FrameMetrics
import android.view.Window

/** Records every frame's total time; logs the summary once when [logAt] (uptime) has passed. */
class FrameStatsListener(private val logAt: Long) : Window.OnFrameMetricsAvailableListener {
    private var logged = false

    override fun onFrameMetricsAvailable(window: Window, metrics: FrameMetrics, dropCount: Int) {
        val total = metrics.getMetric(FrameMetrics.TOTAL_DURATION)
        // An unknown or zero refresh rate falls back to 60 Hz, a budget of about 16.7 ms.
        val rate = window.decorView.display?.refreshRate?.takeIf { it > 0f } ?: 60f
        FrameStats.record(total, (1e9f / rate).toLong())
        if (!logged && SystemClock.uptimeMillis() >= logAt) {
            logged = true
            Logs.d("first frames: ${FrameStats.summary()}")
        }
    }
}
