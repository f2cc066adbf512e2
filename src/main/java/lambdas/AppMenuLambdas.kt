package lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import compose.compose
import theme.IconComposables
import theme.IconKind
import theme.Palette
import theme.Typography

/**
 * Two lambdas of the app menu:
 * - kind 3, `(itemBounds, origin)`: the `Modifier.layout` block that places the menu beside the tile whose bounds
 *   (in root pixels) are [a], to its right when it fits and else to its left, vertically centred on the tile and kept
 *   on screen; it stores in [b] (a MutableState of `graphics.BoxedTransformOrigin`) the transform origin on the tile's side, so the menu
 *   scales out of the tile.
 * - kind 2, `(iconKind, title)`: the AnimatedVisibility content of FolderTitle, the folder's icon and title.
 */
class AppMenuLambdas(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        3 -> placeBesideItem(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
        else -> {
            folderTitle(p2)
            Unit
        }
    }

    private fun placeBesideItem(scope: MeasureScope, measurable: Measurable, constraints: Constraints) = with(scope) {
        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeable.width
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeable.height
        val item = a as Rect
        val gap = 24.dp.roundToPx()
        val right = item.right.toInt() + gap
        val toRight = right + placeable.width <= width - gap || item.left.toInt() - gap - placeable.width < gap
        val x = if (toRight) right else item.left.toInt() - gap - placeable.width
        val y = (item.center.y - placeable.height / 2f).toInt()
            .coerceAtMost(height - gap - placeable.height).coerceAtLeast(gap.coerceAtMost(height - placeable.height).coerceAtLeast(0))
        val pivotY = if (placeable.height > 0) ((item.center.y - y) / placeable.height).coerceIn(0f, 1f) else 0.5f
        @Suppress("UNCHECKED_CAST")
        (b as MutableState<Any?>).value = graphics.BoxedTransformOrigin(graphics.ColorAndOrigin.transformOrigin(if (toRight) 0f else 1f, pivotY))
        layout(width, height) { placeable.place(x.coerceAtLeast(0), y) }
    }

    private fun folderTitle(composer: Any?) {
        val icon = a as IconKind?
        val title = b as String
        compose(composer) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (icon != null) IconComposables.PlaceholderIcon(icon, Color(Palette.content.toULong()), 20f,
                    androidx.compose.ui.Modifier, 0f)
                BasicText(title, style = Typography.title.copy(color = Color(Palette.content.toULong())), maxLines = 1)
            }
        }
    }
}
