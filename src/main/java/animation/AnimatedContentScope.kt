package animation

/**
 * The receiver of an AnimatedContent transitionSpec as the app casts it; [scope] is the real
 * AnimatedContentTransitionScope (a sealed interface, so it cannot be extended here).
 */
interface AnimatedContentScope {
    val scope: androidx.compose.animation.AnimatedContentTransitionScope<*>
}
