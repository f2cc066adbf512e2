package transitions

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

/** SizeTransform(clip = true, sizeAnimationSpec); the spec function is the app's (initialSize, targetSize) -> spec. */
class SizeTransformValue(sizeSpec: Any) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val sizeTransform: SizeTransform = (sizeSpec as Function2<Any?, Any?, Any?>).let { f ->
        SizeTransform(true) { initial: IntSize, target: IntSize -> f(initial, target) as FiniteAnimationSpec<IntSize> }
    }
}
