package transitions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** AnimationSpecKt + AnimatableKt + VectorConvertersKt as the app calls them. */
object AnimationSpecs {
    /** Float's vector converter. */
    @JvmField val FloatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    /** `tween(durationMillis, easing = easing)`; bit 1 of [mask] leaves the delay at 0, bit 2 the easing at its default. */
    @JvmStatic fun tween(durationMillis: Int, mask: Int, easing: Easing?): TweenSpecValue<Any?> =
        TweenSpecValue(durationMillis, 0, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

    /** `Animatable(initialValue)`. */
    @JvmStatic fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
