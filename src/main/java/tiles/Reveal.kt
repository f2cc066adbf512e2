package tiles

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import theme.Easings

/** Fades a layer in (the counterpart of the 380 ms fade out). */
suspend fun reveal(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(1f, tween(durationMillis = 380, easing = Easings.emphasized))
}
