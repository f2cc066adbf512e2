package transitions

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

/** ContentTransform(enter, exit) of AnimatedContent; [sizeTransform] is its size transform (null: the default one). */
class ContentTransformValue(@JvmField val enter: EnterTransitionValue, @JvmField val exit: ExitTransitionValue) {
    @JvmField var sizeTransform: SizeTransformValue? = null

    /** The real ContentTransform. */
    fun toContentTransform(): ContentTransform = ContentTransform(enter.transition, exit.transition, 0f, sizeTransform?.sizeTransform ?: SizeTransform())
}
