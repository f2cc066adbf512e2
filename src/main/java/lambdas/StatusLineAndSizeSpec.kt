/*
 * Two unrelated lambdas share this class, picked by id. One recomposes ScreensaverStatusLine,
 * reading the composer from the first argument and answering Unit. The other builds a
 * size-animation spec and ignores both arguments.
 */
package lambdas

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

/**
 * Lambda group: id 0 is the restart lambda of ScreensaverStatusLine; id 1 is SizeTransform's default size spec
 * `{ _, _ -> spring(StiffnessMediumLow, IntSize.VisibilityThreshold) }`.
 */
class StatusLineAndSizeSpec private constructor(private val id: Int, private val changed: Int) : Function2<Any?, Any?, Any?> {
    constructor(changed: Int) : this(0, changed)
    /**
     * The Byte only tells this constructor apart from the other one; its value is never read.
     */
    constructor(id: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : this(id, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (id == 0) {
            app.launcher.ui.LauncherComposables.ScreensaverStatusLine(compose.runtime.ComposeRuntime.updateChangedFlags(changed or 1), p1 as compose.runtime.AppComposer)
            return Unit
        }
        val spec: FiniteAnimationSpec<IntSize> =
            spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)
        return spec
    }
}
