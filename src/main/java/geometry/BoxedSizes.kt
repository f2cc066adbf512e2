package geometry

import androidx.compose.ui.geometry.Size

/** A boxed Size as it comes out of state: its packed value (width's float bits high, height's low). */
object BoxedSizes {
    @JvmStatic fun packedValue(size: Any?): Long = (size as Size).packedValue
}
