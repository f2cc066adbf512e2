package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

/** ContentTransform(enter, exit) as the app builds it; [t] is the real one. */
class ContentTransform(private val enter: EnterTransition, private val exit: ExitTransition) {
    fun toContentTransform(): androidx.compose.animation.ContentTransform = enter togetherWith exit
}
