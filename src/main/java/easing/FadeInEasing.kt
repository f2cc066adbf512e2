package easing

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing of the 1.2 s fade-in: the standard FastOutSlowInEasing. */
object FadeInEasing {
    @JvmField val FastOutSlowIn: Easing = FastOutSlowInEasing
}
