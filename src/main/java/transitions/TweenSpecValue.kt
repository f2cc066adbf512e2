package transitions

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/** A tween spec as the app holds it; it animates exactly as TweenSpec(durationMillis, delay, easing). */
class TweenSpecValue<T>(@JvmField val spec: TweenSpec<T>) : DurationBasedAnimationSpec<T> by spec {
    constructor(durationMillis: Int, delay: Int, easing: Easing) : this(TweenSpec(durationMillis, delay, easing))

    override fun equals(other: Any?): Boolean = other is TweenSpecValue<*> && other.spec == spec
    override fun hashCode(): Int = spec.hashCode()
}
