package apps

import android.graphics.Rect

/**
 * Geometry of the app tiles: [scale] (display density times the UHD canvas scale) and the tile size in pixels,
 * [width] clamped to 352..888 and [height] = width * 9 / 16. MainActivity and the layout observer recompute them.
 */
object TileSize {
    @JvmField var scale: Float = 1f
    @JvmField var width: Int = 352
    @JvmField var height: Int = 198

    /** Bounds of the pixels with any opacity in a [size] x [size] ARGB image, or null when all are transparent. */
    @JvmStatic
    fun contentBounds(pixels: IntArray, size: Int): Rect? {
        var left = size
        var top = size
        var right = -1
        var bottom = -1
        for (y in 0 until size) {
            val row = y * size
            for (x in 0 until size) {
                if (row + x >= pixels.size) break
                if (pixels[row + x] ushr 24 != 0) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }
        return if (right < 0) null else Rect(left, top, right + 1, bottom + 1)
    }
}
