package app.wallpaper

/** The focus effect's spec (LambdaBlock kind 1 reads it and discards the value). */
object FocusEffect {
    @JvmField val config: graphics.ShadowSpec = graphics.ShadowSpec()
}
