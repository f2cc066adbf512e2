package k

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
object K_2 {
    /** `fadeIn(spec)`; [mask] 2 leaves initialAlpha at 0. */
    @JvmStatic fun enterFade(spec: FiniteAnimationSpec<*>, mask: Int): P_2 = P_2(fadeIn(spec as FiniteAnimationSpec<Float>))

    /** `fadeOut(spec)`; [mask] 2 leaves targetAlpha at 0. */
    @JvmStatic fun exitFade(spec: FiniteAnimationSpec<*>, mask: Int): Q_2 = Q_2(fadeOut(spec as FiniteAnimationSpec<Float>))

    /** `scaleIn(spec, initialScale)` around the centre. */
    @JvmStatic fun enterScale(spec: FiniteAnimationSpec<*>, initialScale: Float): P_2 =
        P_2(scaleIn(spec as FiniteAnimationSpec<Float>, initialScale))

    /** `scaleOut(spec)` around the centre, to the scale its [c] counterpart starts from. */
    @JvmStatic fun exitScale(spec: FiniteAnimationSpec<*>): Q_2 = Q_2(scaleOut(spec as FiniteAnimationSpec<Float>, 0.94f))

    /** `slideInHorizontally(spec) { offset(fullWidth) }` (the arguments the other way round). */
    @JvmStatic fun enterSlide(offset: Any, spec: FiniteAnimationSpec<*>): P_2 {
        val f = offset as Function1<Any?, Any?>
        return P_2(slideInHorizontally(spec as FiniteAnimationSpec<IntOffset>) { (f(it) as Number).toInt() })
    }

    /** `slideOutHorizontally(spec) { offset(fullWidth) }` (the arguments the other way round). */
    @JvmStatic fun exitSlide(offset: Any, spec: FiniteAnimationSpec<*>): Q_2 {
        val f = offset as Function1<Any?, Any?>
        return Q_2(slideOutHorizontally(spec as FiniteAnimationSpec<IntOffset>) { (f(it) as Number).toInt() })
    }
}
