package geometry

import androidx.compose.ui.geometry.Rect

/** A rectangle in pixels (Compose's [Rect] as the app's classes pass it between them). */
class PixelRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    /** `Rect.translate(dx, dy)`. */
    fun translate(dx: Float, dy: Float): PixelRect = PixelRect(left + dx, top + dy, right + dx, bottom + dy)

    fun toRect(): Rect = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean =
        other is PixelRect && other.left == left && other.top == top && other.right == right && other.bottom == bottom
    override fun hashCode(): Int = ((left.hashCode() * 31 + top.hashCode()) * 31 + right.hashCode()) * 31 + bottom.hashCode()
    override fun toString(): String = "PixelRect($left, $top, $right, $bottom)"

    companion object {
        /** The real [Rect] of an app rectangle ([PixelRect]) or of a Rect. */
        @JvmStatic fun rectOf(value: Any): Rect = when (value) {
            is PixelRect -> value.toRect()
            is Rect -> value
            else -> throw IllegalArgumentException("not a rectangle: $value")
        }
    }
}
