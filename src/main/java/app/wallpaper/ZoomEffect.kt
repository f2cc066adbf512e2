package app.wallpaper

/** The zoomed picture's effect spec (LambdaBlock kind 4 reads it and discards the value). */
object ZoomEffect {
    @JvmField val config: Any = ZoomEffect
}
