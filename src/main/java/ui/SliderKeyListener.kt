package ui

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent

/** A slider row's key handler (id 1): left and right presses step the value down or up through adjust. */
class SliderKeyListener(private val adjust: Function1<*, *>, private val id: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?): Any? {
        val native = (event as KeyEvent).nativeKeyEvent
        val step = when (native.keyCode) {
            AndroidKeyEvent.KEYCODE_DPAD_LEFT -> -1
            AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> 1
            else -> return false
        }
        if (native.action == AndroidKeyEvent.ACTION_DOWN) (adjust as Function1<Any?, Any?>).invoke(step)
        return true
    }
}
