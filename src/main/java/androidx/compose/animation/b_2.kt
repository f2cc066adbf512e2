package androidx.compose.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import k.P_2
import k.Q_2
import k.VisibilityScope
import l3.callContent
import l3.compose

/** AnimatedVisibilityKt; the content is the app's `$this$AnimatedVisibility` lambda. */
object b_2 {
    /** `AnimatedVisibility(visible, modifier, enter, exit, label, content)`; bit 4 of [defaults] leaves the label default. */
    @JvmStatic fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: P_2, exit: Q_2, label: String?, content: Any,
            composer: Any, changed: Int, defaults: Int) {
        compose(composer) {
            AnimatedVisibility(visible, modifier ?: Modifier, enter.t, exit.t, label ?: "AnimatedVisibility") {
                callContent(content, VisibilityScope(this), currentComposer, 0)
            }
        }
    }

    /** `AnimatedVisibility(visibleState, modifier, enter, exit, label, content)`. */
    @JvmStatic fun animatedVisibility(visibleState: l.E_2, modifier: Modifier?, enter: P_2, exit: Q_2,
            label: String?, content: Any, composer: Any, changed: Int) {
        compose(composer) {
            AnimatedVisibility(visibleState.t, modifier ?: Modifier, enter.t, exit.t, label ?: "AnimatedVisibility") {
                callContent(content, VisibilityScope(this), currentComposer, 0)
            }
        }
    }
}
