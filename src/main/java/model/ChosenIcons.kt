package model

import androidx.compose.runtime.mutableIntStateOf

/**
 * Whether an app has a custom icon picked in the icon library ([has]), and a [version] that goes up whenever the
 * picks change, so screens that asked recompute.
 */
object ChosenIcons {
    /** An observable counter; [read] reads it (a snapshot read). */
    class Version {
        private val state = mutableIntStateOf(0)
        fun read(): Int = state.intValue
        fun bump() { state.intValue++ }
    }

    @JvmField val version = Version()

    /** Whether [key] (an app's package) has a picture chosen in the icon library. */
    @JvmStatic fun has(key: String): Boolean = runCatching { apps.IconLibrary.chosenIcon(key) != null }.getOrDefault(false)

    /** Call after the chosen pictures changed. */
    @JvmStatic fun changed() = version.bump()
}
