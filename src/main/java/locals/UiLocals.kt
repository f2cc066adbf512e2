package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** CompositionLocalsKt: the locals the app reads. */
object UiLocals {
    /** LocalDensity. */
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
}
