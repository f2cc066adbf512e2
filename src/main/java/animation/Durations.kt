package animation

import androidx.compose.animation.core.Easing

/** AnimationSpecKt: `tween(durationMillis, easing = easing)`. */
object Durations {
    @JvmStatic fun tween(durationMillis: Int, mask: Int, easing: Easing?): l.h0_2<Any?> = l.d_2.k(durationMillis, mask, easing)
}
