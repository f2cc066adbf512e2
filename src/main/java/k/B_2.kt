package k

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

/** ContentTransform(enter, exit) of AnimatedContent; [d] is its size transform (null: the default one). */
class B_2(@JvmField val enter: P_2, @JvmField val exit: Q_2) {
    @JvmField var d: Z_2? = null

    /** The real ContentTransform. */
    fun t(): ContentTransform = ContentTransform(enter.t, exit.t, 0f, d?.t ?: SizeTransform())
}
