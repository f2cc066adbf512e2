/*
 * A suspending body that moves a Float Animatable to a fixed target with animateTo's default spec.
 * It returns when the animation ends, or throws if the animation is cancelled or interrupted by
 * another animation.
 */
package app.wallpaper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Animates [animatable] to [target] (LambdaBlock kind 5 launches it). */
class AnimateToJob(
    private val animatable: Animatable<Float, AnimationVector1D>, private val target: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(target)
    }
}
