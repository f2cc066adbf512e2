package animation

import androidx.compose.animation.AnimatedVisibilityScope

/** AnimatedContentScope as some content lambdas cast their receiver (`$this$AnimatedContent`); see k.m_2. */
interface ContentScope : AnimatedVisibilityScope
