package prefs

/** MainActivity's name for the UI sound set ("ui_sounds_kind"); one class with [settings.UiSoundsKind]. */
typealias ScreensaverKind = settings.UiSoundsKind
