package A

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

/**
 * R8 Function0 group. Id 14 is a media-source tile's click: the wallpaper shows that source from now on. Id 17
 * reads the animation duration scale of a coroutine scope (1 when its context sets none), for a snapshotFlow.
 */
class J0_2(private val id: Int, private val captured: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        14 -> {
            media.MediaSourceRepository.setWallpaper((captured as screensaver.MediaSource).id)
            Unit
        }
        17 -> (captured as CoroutineScope).coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        else -> throw UnsupportedOperationException("lambda $id")
    }
}
