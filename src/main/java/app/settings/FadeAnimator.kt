/*
 * Holds one Float Animatable and exposes its current value, an instant snap and a suspending
 * animation to a target; all three read or drive the same animatable.
 */
package app.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/** The wallpaper picture's fade (0 hidden … 1 shown), animated with an [Animatable]. */
class FadeAnimator(initial: Float = 0f) {
    @JvmField val animatable: Animatable<Float, AnimationVector1D> = Animatable(initial)

    val value: Float get() = animatable.value

    suspend fun snapTo(target: Float) = animatable.snapTo(target)

    /**
     * When no spec is given, the animation is a 600 ms tween.
     */
    suspend fun animateTo(target: Float, spec: AnimationSpec<Float> = tween(600)) {
        animatable.animateTo(target, spec)
    }
}
