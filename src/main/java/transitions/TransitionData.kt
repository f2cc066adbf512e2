package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.TransformOrigin

/**
 * TransitionData(fade, slide, changeSize, scale, effects): the parts of an enter or exit transition. The app only
 * builds it with a [scale] part, so the other parts must be null.
 */
class TransitionData(fade: Any?, slide: Any?, changeSize: Any?, @JvmField val scale: ScaleTransition?, effects: Map<*, *>?, mask: Int) {
    init {
        require(fade == null && slide == null && changeSize == null) { "only scale transitions are supported" }
    }

    private fun origin(packed: Long) =
        TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    @Suppress("UNCHECKED_CAST")
    internal fun enter(): EnterTransition = scale?.let {
        scaleIn(it.spec as FiniteAnimationSpec<Float>, it.scale, origin(it.transformOrigin))
    } ?: EnterTransition.None

    @Suppress("UNCHECKED_CAST")
    internal fun exit(): ExitTransition = scale?.let {
        scaleOut(it.spec as FiniteAnimationSpec<Float>, it.scale, origin(it.transformOrigin))
    } ?: ExitTransition.None
}
