package l0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** CompositionLocalsKt: the locals the app reads. */
object f0_2 {
    /** LocalDensity. */
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
}
