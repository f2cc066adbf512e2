package units

import androidx.compose.ui.unit.DpOffset

/** DpOffset's x and y, read from its packed value. */
object DpOffsets {
    @JvmStatic fun x(offset: Long): Float = DpOffset(offset).x.value

    @JvmStatic fun y(offset: Long): Float = DpOffset(offset).y.value
}
