/*
 * Accumulates frame durations under one lock: record adds a frame, and summary formats the totals
 * in milliseconds, truncated to one decimal.
 */
package system

import android.os.HandlerThread

/** Frame timings gathered by [FrameStatsListener] on the thread kept here. */
object FrameStats {
    @Volatile
    @JvmField
    var thread: HandlerThread? = null

    @JvmField
    var frames = 0
    @JvmField
    var slowFrames = 0
    @JvmField
    var worstNanos = 0L
    @JvmField
    var totalNanos = 0L

    @Synchronized
    fun record(durationNanos: Long, budgetNanos: Long) {
        frames++
        totalNanos += durationNanos
        if (durationNanos > budgetNanos) slowFrames++
        if (durationNanos > worstNanos) worstNanos = durationNanos
    }

    /**
     * Example: totalNanos 50,000,000 over 3 frames gives 16,666,666 / 100000 = 166, then / 10.0 =
     * 16.6 ms.
     */
    @JvmStatic
    @Synchronized
    fun summary(): String =
        if (frames == 0) "no frames measured"
        else "$frames frames, $slowFrames slow, average ${totalNanos / frames / 100000 / 10.0} ms, " +
            "worst ${worstNanos / 100000 / 10.0} ms"
}
