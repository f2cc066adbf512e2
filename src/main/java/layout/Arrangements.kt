package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement: the arrangements the app uses. */
object Arrangements {
    /** Arrangement.Start. */
    @JvmField val a = StartArrangement()
    /** Arrangement.Top. */
    @JvmField val b = a
    /** Arrangement.Center. */
    @JvmField val c = RowColumnArrangement(Arrangement.Center)

    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic fun spacedBy(space: Float): RowColumnArrangement = RowColumnArrangement(Arrangement.spacedBy(space.dp))
}
