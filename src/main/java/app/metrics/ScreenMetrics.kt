/*
 * Captures a context's display size in pixels and its density as one value.
 */
package app.metrics

import android.content.Context

/** The window's size in pixels and its density. */
data class ScreenMetrics(val widthPx: Int, val heightPx: Int, val density: Float) {
    companion object {
        @JvmStatic
        fun of(context: Context): ScreenMetrics {
            // The values are read once, so a later size change needs another call to of.
            val metrics = context.resources.displayMetrics
            return ScreenMetrics(metrics.widthPixels, metrics.heightPixels, metrics.density)
        }
    }
}
