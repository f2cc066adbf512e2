package draw

import androidx.compose.ui.draw.CacheDrawScope

/** The CacheDrawScope member Java cannot name: its size, packed (width's float bits high, height's low). */
object CacheDrawSize {
    @JvmStatic fun size(scope: CacheDrawScope): Long = scope.size.packedValue
}
