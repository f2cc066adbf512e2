package state

/** How the main settings page is laid out; Default is the only one the code chooses. */
enum class SettingsVariant { Default }
