package state

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.settings.EffectCleanup

/**
 * Argument lambdas of the settings panel (the same lambda group as aerial.guard.AppListMapper's kinds 22..26);
 * [kind] picks one:
 * 22 the inline card's layer: drawn at alpha 0.01, so the main settings compose (and warm up) while the panel is hidden;
 * 23 the panel's slide-in offset, a fifth of its width from the left; 24 its slide-out offset, a sixth;
 * 26 the About page's DisposableEffect, which leaves an [EffectCleanup].
 */
class IndexedLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        22 -> {
            (arg as GraphicsLayerScope).alpha = 0.01f
            Unit
        }
        23 -> -(arg as Int) / 5
        24 -> -(arg as Int) / 6
        26 -> EffectCleanup(0)
        else -> throw IllegalStateException("IndexedLambda kind $kind")
    }
}
