package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope

/** The scope an AnimatedVisibility content receives, castable to every name the app gives it. */
internal class VisibilityScope(private val scope: AnimatedVisibilityScope) :
    VisibilityReceiver, AnimatedVisibilityScope by scope {
    override fun equals(other: Any?): Boolean = other is VisibilityScope && other.scope == scope
    override fun hashCode(): Int = scope.hashCode()
}

/** The scope an AnimatedContent content receives, castable to every name the app gives it. */
internal class ContentScope(private val scope: AnimatedVisibilityScope) :
    AnimatedContentReceiver, AnimatedVisibilityScope by scope {
    override fun equals(other: Any?): Boolean = other is ContentScope && other.scope == scope
    override fun hashCode(): Int = scope.hashCode()
}

/** The receiver of a transitionSpec, castable to the name the app gives it. */
internal class TransitionScope(override val scope: AnimatedContentTransitionScope<*>) : animation.AnimatedContentScope
