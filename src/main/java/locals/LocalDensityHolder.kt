package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** `LocalDensity`. */
object LocalDensityHolder {
    @JvmField val density: ProvidableCompositionLocal<Density> = LocalDensity
}
