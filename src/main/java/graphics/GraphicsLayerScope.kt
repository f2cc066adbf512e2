package graphics

/** The graphics-layer receiver a layer block gets ([of] wraps the real one). */
class GraphicsLayerScope(@JvmField val scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
    fun setAlpha(alpha: Float) {
        scope.alpha = alpha
    }

    companion object {
        @JvmStatic fun of(value: Any): GraphicsLayerScope =
            value as? GraphicsLayerScope ?: GraphicsLayerScope(value as androidx.compose.ui.graphics.GraphicsLayerScope)
    }
}
