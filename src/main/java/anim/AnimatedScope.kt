package anim

import androidx.compose.animation.AnimatedVisibilityScope

/** AnimatedVisibilityScope as some content lambdas cast their receiver. */
interface AnimatedScope : AnimatedVisibilityScope
