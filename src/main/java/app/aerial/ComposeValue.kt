package app.aerial

import androidx.compose.runtime.CompositionLocalMap

/** The composer's current CompositionLocalMap under the name some Java files use (see [A.B0_2]). */
class ComposeValue(map: CompositionLocalMap) : A.B0_2(map)
