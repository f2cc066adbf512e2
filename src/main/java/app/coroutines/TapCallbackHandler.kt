package app.coroutines

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A pointer-input handler that runs [callback] on every tap. [kind] is the variant the caller picked; kind 1 (the
 * only one in use) reports a tap on release, as a click does.
 */
class TapCallbackHandler(@JvmField val callback: Function0<*>, @JvmField val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { callback.invoke() })
    }
}
