package app.aerial

import androidx.compose.runtime.CompositionLocalMap

/** The composer's current CompositionLocalMap under the name some Java files use (see [compose.runtime.LocalMapHolder]). */
class ComposeValue(map: CompositionLocalMap) : compose.runtime.LocalMapHolder(map)
