package i0

import androidx.compose.ui.layout.Placeable

/** A measured [placeable] under the name R8 gave Placeable (see [M_2]). */
class N_2(@JvmField val placeable: Placeable)
