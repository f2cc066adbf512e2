package input

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** TapGestureDetectorKt as the app calls it (without onPress, which is always defaulted). */
object TapGestures {
    /**
     * `detectTapGestures(onDoubleTap, onLongPress, onTap = onTap)` run in [continuation]; the bits of [mask] leave
     * onDoubleTap (1) and onLongPress (2) at their defaults (none).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun detectTapGestures(scope: PointerInputScope, onDoubleTap: Function1<*, *>?, onLongPress: Function1<*, *>?,
            onTap: Function1<*, *>?, continuation: Continuation<Unit>, mask: Int): Any? {
        val doubleTap = if (mask and 1 != 0) null else onDoubleTap as ((Offset) -> Unit)?
        val longPress = if (mask and 2 != 0) null else onLongPress as ((Offset) -> Unit)?
        val tap = onTap as ((Offset) -> Unit)?
        val block: suspend () -> Unit = { scope.detectTapGestures(onDoubleTap = doubleTap, onLongPress = longPress, onTap = tap) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
