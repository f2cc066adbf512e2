package transitions

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

/** EnterExitTransitionKt as the app calls it (without the constant arguments; they are put back here). */
@Suppress("UNCHECKED_CAST")
object EnterExitTransitions {
    /** `fadeIn(spec)`; [mask] 2 leaves initialAlpha at 0. */
    @JvmStatic fun enterFade(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransitionValue = EnterTransitionValue(fadeIn(spec as FiniteAnimationSpec<Float>))

    /** `fadeOut(spec)`; [mask] 2 leaves targetAlpha at 0. */
    @JvmStatic fun exitFade(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransitionValue = ExitTransitionValue(fadeOut(spec as FiniteAnimationSpec<Float>))

    /** `scaleIn(spec, initialScale)` around the centre. */
    @JvmStatic fun enterScale(spec: FiniteAnimationSpec<*>, initialScale: Float): EnterTransitionValue =
        EnterTransitionValue(scaleIn(spec as FiniteAnimationSpec<Float>, initialScale))

    /** `scaleOut(spec)` around the centre, to the scale its [c] counterpart starts from. */
    @JvmStatic fun exitScale(spec: FiniteAnimationSpec<*>): ExitTransitionValue = ExitTransitionValue(scaleOut(spec as FiniteAnimationSpec<Float>, 0.94f))

    /** `slideInHorizontally(spec) { offset(fullWidth) }` (the arguments the other way round). */
    @JvmStatic fun enterSlide(offset: Any, spec: FiniteAnimationSpec<*>): EnterTransitionValue {
        val f = offset as Function1<Any?, Any?>
        return EnterTransitionValue(slideInHorizontally(spec as FiniteAnimationSpec<IntOffset>) { (f(it) as Number).toInt() })
    }

    /** `slideOutHorizontally(spec) { offset(fullWidth) }` (the arguments the other way round). */
    @JvmStatic fun exitSlide(offset: Any, spec: FiniteAnimationSpec<*>): ExitTransitionValue {
        val f = offset as Function1<Any?, Any?>
        return ExitTransitionValue(slideOutHorizontally(spec as FiniteAnimationSpec<IntOffset>) { (f(it) as Number).toInt() })
    }
}
