package transitions

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

/** ContentTransform(enter, exit) of AnimatedContent; [d] is its size transform (null: the default one). */
class ContentTransformValue(@JvmField val enter: EnterTransitionValue, @JvmField val exit: ExitTransitionValue) {
    @JvmField var d: SizeTransformValue? = null

    /** The real ContentTransform. */
    fun toContentTransform(): ContentTransform = ContentTransform(enter.t, exit.t, 0f, d?.t ?: SizeTransform())
}
