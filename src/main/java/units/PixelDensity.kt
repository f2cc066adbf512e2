package units

import androidx.compose.ui.unit.Density

/** A density the app's drawers hand on (see [draw.DrawParams]). */
interface PixelDensity : Density
