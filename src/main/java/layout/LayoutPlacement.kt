package layout

import androidx.compose.ui.layout.Placeable

/** A layout block's placement scope ([scope]) as the app holds it; [wrap] hands a block this scope. */
class LayoutPlacement(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        /** `placeable.place(x, y)` in [scope]. */
        @JvmStatic fun place(scope: LayoutPlacement, placeable: MeasuredPlaceable, x: Int, y: Int) = with(scope.scope) { placeable.placeable.place(x, y) }

        @JvmStatic fun wrap(block: Function1<Any?, Any?>): Placeable.PlacementScope.() -> Unit = { block.invoke(LayoutPlacement(this)) }
    }
}
