package mathutil

import androidx.compose.ui.Modifier

/** The dismiss-scrim modifier as AnimatedVisibilityContent calls it. */
object MathUtils {
    /** A tap target without indication: taps run [onClick] (see [l3.a_2.t]). */
    @JvmStatic fun animateEnterExit(modifier: Modifier, onClick: Function0<*>): Modifier = l3.a_2.t(modifier, onClick)
}
