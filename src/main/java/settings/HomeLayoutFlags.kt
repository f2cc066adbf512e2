package settings

import app.wallpaper.GridMetrics

/**
 * Home's layout flags (the shelf's "padding" argument), the flag set of [GridMetrics]: one row only, an extra gap
 * before the rows under the first ([rowOffset]), a compact top, a status line under the rows ([clock]), the top
 * area with the clock and date ([shelf]) and its large form ([largeShelf]).
 */
class HomeLayoutFlags(
    @JvmField val singleRow: Boolean,
    @JvmField val rowOffset: Boolean,
    @JvmField val compactTop: Boolean,
    @JvmField val clock: Boolean,
    @JvmField val shelf: Boolean,
    @JvmField val largeShelf: Boolean,
) {
    /** The grid for a [width] x [height] dp area with [columns] columns. */
    fun metrics(width: Float, height: Float, columns: Int): GridMetrics =
        GridMetrics(width, height, columns, singleRow, rowOffset, compactTop, clock, shelf, largeShelf)

    override fun equals(other: Any?): Boolean = other is HomeLayoutFlags && other.singleRow == singleRow &&
        other.rowOffset == rowOffset && other.compactTop == compactTop && other.clock == clock &&
        other.shelf == shelf && other.largeShelf == largeShelf

    override fun hashCode(): Int = listOf(singleRow, rowOffset, compactTop, clock, shelf, largeShelf)
        .fold(0) { acc, on -> acc * 2 + if (on) 1 else 0 }

    companion object {
        /** The flags the settings ask for: one row, labels (a gap between rows), the large clock. */
        @JvmStatic
        fun current(): HomeLayoutFlags = HomeLayoutFlags(
            singleRow = FeatureFlags.oneRowHome.value,
            rowOffset = FeatureFlags.showLabels.value,
            compactTop = false,
            clock = false,
            shelf = true,
            largeShelf = FeatureFlags.largeClock(),
        )
    }
}
