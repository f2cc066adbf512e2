package settings

/** The screensaver settings as the idle watch reads them. */
object AppSettings {
    /** A screensaver delay is set (0 minutes means never). */
    @JvmStatic
    fun screensaverEnabled(): Boolean = FeatureFlags.screensaverMinutes() != 0
}
