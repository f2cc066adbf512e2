package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement: the arrangements the app uses. */
object Arrangements {
    /** Arrangement.Start. */
    @JvmField val Start = StartArrangement()
    /** Arrangement.Top. */
    @JvmField val Top = Start
    /** Arrangement.Center. */
    @JvmField val Center = RowColumnArrangement(Arrangement.Center)

    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic fun spacedBy(space: Float): RowColumnArrangement = RowColumnArrangement(Arrangement.spacedBy(space.dp))
}
