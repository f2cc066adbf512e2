package aerial.guard

// The values of the view model's `screen` state: which full-screen page Home shows over the tiles.

/** The top-level pages a screen state can open. */
enum class AppScreen { Main, Inputs, InputSettings, Setup, Update }

/**
 * A page of the app opened as a screen. [defaults] is the mask of the two optional settings the callers left at
 * their defaults (bit 1 and bit 2), as the code that builds it passes it on.
 */
class ScreenState(@JvmField val screen: AppScreen, @JvmField val defaults: Int) {
    override fun equals(other: Any?): Boolean = other is ScreenState && other.screen == screen && other.defaults == defaults
    override fun hashCode(): Int = screen.hashCode() * 31 + defaults
    override fun toString(): String = "ScreenState($screen)"
}

/** The photos settings screen, optionally on one app list (the hidden apps). */
class SettingsScreen @JvmOverloads constructor(@JvmField val mode: AppListMode? = null) {
    override fun equals(other: Any?): Boolean = other is SettingsScreen && other.mode == mode
    override fun hashCode(): Int = mode.hashCode()
    override fun toString(): String = "SettingsScreen($mode)"
}

/** Home is loading (the setup state is being read). */
object LoadingState

/** Home is ready: nothing is shown over it. */
object ReadyState

/** Home is idle: the state after a screen closes with nothing pending. */
object IdleState
