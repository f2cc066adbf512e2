package display

import android.util.DisplayMetrics

/** The layout is made for a 960×540 canvas: the density that fills the screen with it (2 at 1080p). */
object CanvasDensity {
    @JvmStatic
    fun of(metrics: DisplayMetrics): Float {
        val width = maxOf(metrics.widthPixels, metrics.heightPixels)
        val height = minOf(metrics.widthPixels, metrics.heightPixels)
        if (width <= 0 || height <= 0) return metrics.density
        return minOf(width / 960f, height / 540f)
    }
}
