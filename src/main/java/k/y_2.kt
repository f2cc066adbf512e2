package k

import androidx.compose.animation.AnimatedVisibilityScope

/** AnimatedVisibilityScope as the app's content lambdas cast their receiver (`$this$AnimatedVisibility`). */
interface y_2 : AnimatedVisibilityScope
