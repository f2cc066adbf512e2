package prefs

/** MainActivity's name for the settings object; one class with [settings.FeatureFlags]. */
typealias Prefs = settings.FeatureFlags
