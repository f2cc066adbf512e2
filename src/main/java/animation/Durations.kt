/*
 * Forwards the app's tween calls, with their mask and easing, unchanged to
 * transitions.AnimationSpecs.tween.
 */
package animation

import androidx.compose.animation.core.Easing

/** AnimationSpecKt: `tween(durationMillis, easing = easing)`. */
object Durations {
    @JvmStatic fun tween(durationMillis: Int, mask: Int, easing: Easing?): transitions.TweenSpecValue<Any?> = transitions.AnimationSpecs.tween(durationMillis, mask, easing)
}
