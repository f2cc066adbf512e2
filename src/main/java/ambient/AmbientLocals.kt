package ambient

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Composition locals of the ambient (screensaver) screens. */
object AmbientLocals {
    /** An ambient flag a screen provides to its content; false where nothing provides it. */
    @JvmField
    val localFlag: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
