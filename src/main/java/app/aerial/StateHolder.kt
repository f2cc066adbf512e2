package app.aerial

import androidx.compose.runtime.MutableIntState

/** An int the app's drawers read with [intValue]: a [MutableIntState] ([of]) or a value read each time ([reading]). */
abstract class StateHolder {
    abstract fun intValue(): Int

    companion object {
        @JvmStatic fun of(state: MutableIntState): StateHolder = reading { state.intValue }

        @JvmStatic fun reading(read: () -> Int): StateHolder = object : StateHolder() {
            override fun intValue(): Int = read()
        }
    }
}
