/*
 * Two overloads bridge the app's AnimatedVisibility calls onto Compose's: one is driven by a
 * boolean and one by a VisibilityTransitionState, whose state is passed through. Both unwrap the
 * enter and exit values to their transitions. Both default a null modifier to Modifier and a null
 * label to "AnimatedVisibility". The content is drawn by calling the app lambda with a
 * VisibilityScope over the animated scope and the current composer.
 */
package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import transitions.EnterTransitionValue
import transitions.ExitTransitionValue
import transitions.VisibilityScope
import compose.callContent
import compose.compose

/** AnimatedVisibilityKt; the content is the app's `$this$AnimatedVisibility` lambda. */
object AnimatedVisibilities {
    /** `AnimatedVisibility(visible, modifier, enter, exit, label, content)`; bit 4 of [defaults] leaves the label default. */
    @JvmStatic fun animatedVisibility(visible: Boolean, modifier: Modifier?, enter: EnterTransitionValue, exit: ExitTransitionValue, label: String?, content: Any,
            composer: Any, changed: Int, defaults: Int) {
        compose(composer) {
            // Compose keeps the content composed while it is visible and while its exit animation
            // runs, so the lambda below can still be called after visible turns false.
            AnimatedVisibility(visible, modifier ?: Modifier, enter.transition, exit.transition, label ?: "AnimatedVisibility") {
                callContent(content, VisibilityScope(this), currentComposer, 0)
            }
        }
    }

    /** `AnimatedVisibility(visibleState, modifier, enter, exit, label, content)`. */
    @JvmStatic fun animatedVisibility(visibleState: transitions.VisibilityTransitionState, modifier: Modifier?, enter: EnterTransitionValue, exit: ExitTransitionValue,
            label: String?, content: Any, composer: Any, changed: Int) {
        compose(composer) {
            AnimatedVisibility(visibleState.state, modifier ?: Modifier, enter.transition, exit.transition, label ?: "AnimatedVisibility") {
                callContent(content, VisibilityScope(this), currentComposer, 0)
            }
        }
    }
}
