/*
 * Lets an untyped Function1 block build inside a Compose drawWithCache scope: wrap gives each call
 * a new CacheScope around the CacheDrawScope and casts the block's result to DrawResult, so a
 * block returning anything else throws ClassCastException.
 */
package cache

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import units.Direction
import units.PixelDensity

/** A drawWithCache block's scope ([scope]) as SwitchLambda builds in it; [wrap] hands a block this scope. */
class CacheScope(@JvmField val scope: CacheDrawScope) : PixelDensity, Density by scope {
    @JvmField val owner: Owner = Owner(scope)

    /** `onDrawWithContent(block)`. */
    fun drawWith(block: Function1<Any?, Any?>): DrawResult = scope.onDrawWithContent { block.invoke(this) }

    class Owner(private val scope: CacheDrawScope) {
        /**
         * Reads the scope's layout direction anew on each call.
         */
        fun getLayoutDirection(): Direction = Direction(scope.layoutDirection)
    }

    companion object {
        @JvmStatic fun wrap(block: Function1<Any?, Any?>): (CacheDrawScope) -> DrawResult = { block.invoke(CacheScope(it)) as DrawResult }
    }
}
