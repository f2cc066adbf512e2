package system

/** The navigation sounds of the UI sound set. */
enum class NavSound { Move, Select, Back }
