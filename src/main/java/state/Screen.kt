package state

/** The pages of the settings panel; the ordinals are relied on (AnimatedPageContent switches on them). */
enum class Screen { Main, Inputs, Devices, About, Accessibility }
