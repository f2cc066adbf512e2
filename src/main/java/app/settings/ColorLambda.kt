package app.settings

import androidx.compose.runtime.State

/**
 * Reads an animated colour at draw time (kind 0: a choice row's background, kind 3: a row's press background); the
 * value is the state's Color.
 */
class ColorLambda(private val state: State<*>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = state.value
}
