/*
 * Forwards animateColorAsState to transitions.ColorStateAnimation; the color arrives as a packed
 * Long rather than a Color.
 */
package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** SingleValueAnimationKt: `animateColorAsState(color, spec, label)`. */
object ColorAnimator {
    @JvmStatic fun animateColor(color: Long, spec: AnimationSpec<*>, label: String, composer: Any): State<Color> =
        transitions.ColorStateAnimation.animateColor(color, spec, label, composer)
}
