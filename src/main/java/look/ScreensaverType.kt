package look

/** MainActivity's name for the screensaver mode; one enum with [screensaver.ScreensaverMode]. */
typealias ScreensaverType = screensaver.ScreensaverMode
