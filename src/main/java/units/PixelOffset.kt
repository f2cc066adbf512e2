package units

import androidx.compose.ui.unit.IntOffset

/** An `IntOffset` as its [packed] value (x in the high 32 bits, y in the low 32). */
class PixelOffset(@JvmField val packed: Long) {
    fun toIntOffset(): IntOffset = IntOffset(x = (packed shr 32).toInt(), y = packed.toInt())

    override fun equals(other: Any?): Boolean = other is PixelOffset && other.packed == packed
    override fun hashCode(): Int = packed.hashCode()

    companion object {
        /** `IntOffset.plus`. */
        @JvmStatic fun plus(first: Long, second: Long): Long {
            val sum = PixelOffset(first).toIntOffset() + PixelOffset(second).toIntOffset()
            return (sum.x.toLong() shl 32) or (sum.y.toLong() and 0xffffffffL)
        }
    }
}
