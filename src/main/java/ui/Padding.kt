package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier.Companion) under the type name the app declares it with. */
interface Padding : Modifier {
    companion object {
        @JvmField val INSTANCE: Padding = EmptyModifier
    }
}

/** Behaves as Modifier.Companion: no elements, and `then` answers the other modifier. */
internal object EmptyModifier : Padding, Modifier by Modifier {
    override fun toString() = "Modifier"
}
