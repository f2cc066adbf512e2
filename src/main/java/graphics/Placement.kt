package graphics

import androidx.compose.ui.graphics.Path

/** A clip outline the app builds: the real [path]. */
class Placement(@JvmField val path: Path) {
    companion object {
        @JvmStatic fun pathOf(value: Any): Path = when (value) {
            is Placement -> value.path
            is Path -> value
            else -> throw IllegalArgumentException("not a path: $value")
        }
    }
}
