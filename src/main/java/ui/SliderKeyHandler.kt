package ui

import androidx.compose.runtime.State

/**
 * A slider row's step ([kind] 1): called with -1 or +1, it hands the step to the current onChange held in
 * [onChange] (the view model keeps the level in range). [value] is the slider's current level, kept so the
 * handler is rebuilt with it.
 */
class SliderKeyHandler(
    @Suppress("unused") private val value: State<*>, private val onChange: State<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(step: Any?): Any? {
        (onChange.value as Function1<Any?, Any?>).invoke((step as Number).toInt())
        return Unit
    }
}
