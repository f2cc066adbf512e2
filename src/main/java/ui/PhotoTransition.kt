package ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.FeatureFlags

/**
 * Shows a newly loaded photo: fades it in and marks the [screen] as showing; with [timed] the progress runs from 0 to
 * 1 over the photo time (FeatureFlags.photoMinutes), else it is set to 1 at once.
 */
class PhotoTransition(
    val timed: Boolean,
    val fade: Animatable<Float, AnimationVector1D>?,
    val progress: Animatable<Float, AnimationVector1D>,
    val screen: PhotoScreen?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fade?.let { scope.launch { it.animateTo(1f, tween(600)) } }
        screen?.showing?.value = true
        if (timed) {
            val millis = (FeatureFlags.photoMinutes.intValue.coerceAtLeast(1) * 60_000L).toInt()
            progress.animateTo(1f, tween(millis, easing = LinearEasing))
        } else {
            progress.snapTo(1f)
        }
    }
}
