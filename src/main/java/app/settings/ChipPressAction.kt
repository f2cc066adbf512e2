package app.settings

import androidx.compose.runtime.State

/** A choice row's background colour provider ([kind] 0): the current value of the animated [background]. */
class ChipPressAction(private val background: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = background.value
}
