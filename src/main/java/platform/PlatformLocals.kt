package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** `LocalDensity`. */
object PlatformLocals {
    @JvmField val localDensity: ProvidableCompositionLocal<Density> = LocalDensity
}
