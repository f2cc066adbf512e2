/*
 * Runs animateFloatAsState inside a composer passed as an untyped value and returns the animated
 * State to the caller.
 */
package transitions

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.State
import compose.compose

/** AnimateAsStateKt: `animateFloatAsState(target, spec, label = label)`. */
object FloatStateAnimation {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animateFloat(target: Float, spec: AnimationSpec<*>, label: String, composer: Any, changed: Int): State<Float> {
        var state: State<Float>? = null
        compose(composer) { state = animateFloatAsState(target, spec as AnimationSpec<Float>, label = label) }
        // This throws if compose returned without running the block, since state is only assigned
        // there.
        return state!!
    }
}
