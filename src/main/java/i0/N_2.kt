package i0

import androidx.compose.ui.layout.Placeable

/** A measured [placeable] as the app holds it (see [M_2]). */
class N_2(@JvmField val placeable: Placeable)
