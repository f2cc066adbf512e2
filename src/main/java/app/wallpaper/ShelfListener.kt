package app.wallpaper

import app.aerial.AppInfo

/** What the shelf (ShelfContent) tells Home about focus: the tile that took it, or that it went to the top area. */
interface ShelfListener {
    /** [app] at [index] (row [row]) took the focus. */
    fun onTileFocused(app: AppInfo, index: Int, row: Int)

    /** The focus went to the area above the rows (clock and date). */
    fun onTopFocused()
}
