package app.display

/** A display mode: physical size in pixels and refresh rate in Hz. */
data class DisplayMode(val width: Int, val height: Int, val refreshRate: Float)

/** What a mode switch may choose: modes faster than [maxRefreshRate] Hz are left out. */
class DisplayConfig(@JvmField val maxRefreshRate: Float)
