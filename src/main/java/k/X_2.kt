package k

import androidx.compose.animation.core.FiniteAnimationSpec

/** Scale(scale, transformOrigin, spec): the scale part of a transition; the origin is a packed TransformOrigin. */
class X_2(@JvmField val scale: Float, @JvmField val transformOrigin: Long, @JvmField val spec: FiniteAnimationSpec<*>)
