package media

/** The media configuration in effect, published by the code that configures playback; null until then. */
object MediaConfig {
    @Volatile
    @JvmField
    var current: Any? = null
}
