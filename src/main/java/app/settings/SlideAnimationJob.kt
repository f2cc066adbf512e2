/*
 * Scrolls slideState by currentDirection pixels with a critically damped spring (damping ratio 1),
 * reversing the direction when previousDirection is false.
 */
package app.settings

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

class SlideAnimationJob(
    private val slideState: ScrollState,
    private val previousDirection: Boolean,
    private val currentDirection: Float
) {
    suspend fun invoke() {
        // For example, currentDirection 120 with previousDirection false scrolls by -120.
        val target = if (!previousDirection) -currentDirection else currentDirection
        slideState.animateScrollBy(target, spring(dampingRatio = 1.0f, stiffness = 500.0f))
    }
}
