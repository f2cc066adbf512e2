package layout

import androidx.compose.ui.layout.Placeable

/** A measured [placeable] as the app holds it (see [LayoutPlacement]). */
class MeasuredPlaceable(@JvmField val placeable: Placeable)
