package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement: the arrangements the app uses. */
object f_2 {
    /** Arrangement.Start. */
    @JvmField val a = b_2()
    /** Arrangement.Top. */
    @JvmField val b = a
    /** Arrangement.Center. */
    @JvmField val c = d_2(Arrangement.Center)

    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic fun spacedBy(space: Float): d_2 = d_2(Arrangement.spacedBy(space.dp))
}
