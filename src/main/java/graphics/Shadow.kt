package graphics

/** A text shadow's [offset] (packed `Offset`) and [blurRadius]. */
class Shadow(shadow: androidx.compose.ui.graphics.Shadow) {
    @JvmField val offset: Long = shadow.offset.packedValue
    @JvmField val blurRadius: Float = shadow.blurRadius
}
