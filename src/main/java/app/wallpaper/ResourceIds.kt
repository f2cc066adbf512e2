package app.wallpaper

/**
 * Static values the wallpaper code reads: [base]/[baseId], the first id of the app's own resource package
 * (0x7f), and [enabledOverride], a switch that turns the film copy off when set to false (null: no override).
 */
object ResourceIds {
    @JvmField val base: Int = 0x7f000000
    @JvmField val baseId: Int = 0x7f000000
    @JvmField @Volatile var enabledOverride: Boolean? = null
}
