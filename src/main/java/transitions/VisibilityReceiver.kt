package transitions

import androidx.compose.animation.AnimatedVisibilityScope

/** AnimatedVisibilityScope as the app's content lambdas cast their receiver (`$this$AnimatedVisibility`). */
interface VisibilityReceiver : AnimatedVisibilityScope
