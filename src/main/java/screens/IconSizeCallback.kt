package screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * onGloballyPositioned callbacks by kind. Kind 13 (the app-menu icon) keeps the node's size in [state] as a
 * boxed IntSize ([units.BoxedIntSize]), so the icon bitmap is produced at the size it is drawn.
 */
class IconSizeCallback(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(coordinates: Any?): Any? {
        val size = (coordinates as LayoutCoordinates).size
        val packed = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
        if ((state.value as? units.BoxedIntSize)?.a != packed) state.value = units.BoxedIntSize(packed)
        return Unit
    }
}
