package anim

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** SingleValueAnimationKt: `animateColorAsState(color, spec, label)`. */
object ColorAnimations {
    @JvmStatic fun animateColor(color: Long, spec: AnimationSpec<*>, label: String, composer: Any): State<Color> =
        k.Y_2.a(color, spec, label, composer)
}
