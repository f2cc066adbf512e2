/*
 * Bridges the app's untyped AnimatedContent call onto Compose's AnimatedContent, run inside the
 * composition of the given composer. The transitionSpec and contentKey arrive as Function1
 * objects. The spec is called with a TransitionScope over the real transition scope, and its
 * answer becomes a real ContentTransform. Each target is drawn by handing the app's content lambda
 * a ContentScope and the current composer. A null modifier, alignment or label falls back to
 * Modifier, TopStart or "AnimatedContent".
 */
package animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import transitions.ContentTransformValue
import transitions.ContentScope
import transitions.TransitionScope
import compose.callContent
import compose.compose

/** AnimatedContentKt; the content is the app's `$this$AnimatedContent` lambda. */
object AnimatedContents {
    /**
     * `AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content)`. The
     * transitionSpec may answer the app's [ContentTransformValue] or a real ContentTransform.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animatedContent(targetState: Any?, modifier: Modifier?, transitionSpec: Any, contentAlignment: Alignment?,
            label: String?, contentKey: Any?, content: Any, composer: Any, changed: Int, defaults: Int) {
        // Both casts run once per call, before composition; a spec that is not a Function1 fails
        // here with a ClassCastException.
        val spec = transitionSpec as Function1<Any?, Any?>
        // A null contentKey stays null, and then each target state serves as its own key.
        val key = contentKey as Function1<Any?, Any?>?
        compose(composer) {
            // The spec's answer is checked first as the app's ContentTransformValue, then as the
            // app's ContentTransform wrapper, and otherwise cast to a real ContentTransform; any
            // other type throws when the transition is built.
            AnimatedContent(
                targetState,
                modifier ?: Modifier,
                transitionSpec = {
                    when (val t = spec(TransitionScope(this))) {
                        is ContentTransformValue -> t.toContentTransform()
                        is animation.ContentTransform -> t.toContentTransform()
                        else -> t as ContentTransform
                    }
                },
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                label = label ?: "AnimatedContent",
                contentKey = { if (key == null) it else key(it) },
            ) { target -> callContent(content, ContentScope(this), target, currentComposer, 0) }
        }
    }
}
