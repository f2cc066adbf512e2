package settings

/** 12 or 24 hour clock; System follows the system's setting ([hours] 0). */
enum class ClockHours(@JvmField val key: String, @JvmField val hours: Int) {
    System("system", 0),
    H24("24", 24),
    H12("12", 12);
}

/** How focused items are drawn. */
enum class FocusStyle(@JvmField val key: String, @JvmField val label: String) {
    Standard("standard", "Standard"),
    HighContrast("high_contrast", "High contrast");
}

/** What Home does when left idle: back to the TV, start the aerial screensaver, or nothing. */
enum class IdleMode(@JvmField val key: String) {
    Tv("tv"),
    Aerial("aerial"),
    Off("off");
}

/** Sound set of the interface; stored by [key] under "ui_sounds_kind" in the "settings" file. */
enum class UiSoundsKind(@JvmField val key: String) {
    Off("off"),
    System("system"),
    Aerial("aerial");
}
