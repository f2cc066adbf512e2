/*
 * Builds fade enter and exit transitions from an animation spec that the app passes untyped.
 */
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** EnterExitTransitionKt: the fades (mask 2 leaves the initial/target alpha at 0). */
@Suppress("UNCHECKED_CAST")
object Transitions {
    /**
     * fadeIn animates alpha, so the spec must animate Float values; the unchecked cast lets any
     * mismatch surface only when the animation runs.
     */
    @JvmStatic fun enterSpec(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)
    @JvmStatic fun exitSpec(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
}
