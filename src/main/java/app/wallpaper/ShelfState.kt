package app.wallpaper

import settings.FeatureFlags

/**
 * How the shelf draws its tiles: [showLabels] writes the label under the focused tile, [allNames] under every tile,
 * [plate] draws the tiles on a dark plate, [focusScale] is the focused tile's scale.
 */
class ShelfState(
    @JvmField val showLabels: Boolean,
    @JvmField val allNames: Boolean,
    @JvmField val plate: Boolean,
    @JvmField val focusScale: Float,
) {
    override fun equals(other: Any?): Boolean = other is ShelfState && other.showLabels == showLabels &&
        other.allNames == allNames && other.plate == plate && other.focusScale == focusScale

    override fun hashCode(): Int = (if (showLabels) 1 else 0) + (if (allNames) 2 else 0) + (if (plate) 4 else 0) +
        focusScale.hashCode() * 8

    companion object {
        /** The style the settings ask for (read as snapshot state). */
        @JvmStatic
        fun current(): ShelfState =
            ShelfState(FeatureFlags.showLabels.value, FeatureFlags.allNames(), FeatureFlags.homePlate(), 1.08f)
    }
}
