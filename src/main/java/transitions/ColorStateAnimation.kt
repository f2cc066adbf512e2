/*
 * Runs animateColorAsState inside the caller's composer and returns the resulting State, unpacking
 * the target colour from its packed long.
 */
package transitions

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import compose.compose

/** SingleValueAnimationKt: `animateColorAsState(color, spec, label)`; the colour arrives packed in a long. */
object ColorStateAnimation {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animateColor(color: Long, spec: AnimationSpec<*>, label: String, composer: Any): State<Color> {
        var state: State<Color>? = null
        compose(composer) { state = animateColorAsState(Color(color.toULong()), spec as AnimationSpec<Color>, label) }
        // state is only set inside the compose block, so this throws if compose returned without
        // running it.
        return state!!
    }
}
