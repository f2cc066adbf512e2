package units

import androidx.compose.ui.unit.LayoutDirection

/** A layout [direction] as the app's drawers hand it on. */
class Direction(@JvmField val direction: LayoutDirection)
