package drawcache

/** The `drawWithCache` receiver ([scope]) with the density the tile drawer reads. */
class CacheDrawScope(@JvmField val scope: androidx.compose.ui.draw.CacheDrawScope) {
    fun density(): Float = scope.density
}
