package theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearOutSlowInEasing

/** Easing curves of the app's animations. Several names denote the standard curve; callers use each. */
object Easings {
    /** Material standard curve. */
    @JvmField val standard: Easing = CubicBezierEasing(0.2f, 0.0f, 0.0f, 1.0f)
    /** Material emphasized (decelerating) curve. */
    @JvmField val emphasized: Easing = CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f)
    @JvmField val easing: Easing = standard
    @JvmField val standardCurve: Easing = standard
    @JvmField val instance: Easing = standard
    @JvmField val STANDARD: Easing = standard
    /** Fade of wallpaper pictures and films. */
    @JvmField val fade: Easing = LinearOutSlowInEasing
}
