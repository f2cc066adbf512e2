package transitions

import androidx.compose.animation.core.FiniteAnimationSpec

/** Scale(scale, transformOrigin, spec): the scale part of a transition; the origin is a packed TransformOrigin. */
class ScaleTransition(@JvmField val scale: Float, @JvmField val transformOrigin: Long, @JvmField val spec: FiniteAnimationSpec<*>)
