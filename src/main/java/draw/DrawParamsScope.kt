package draw

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.aerial.DrawState
import app.aerial.Transform
import graphics.BitmapCanvas

/**
 * A scope to draw in: a real [DrawScope]'s size and transform, or (no argument) a scope of its own whose [params]
 * name the canvas it draws on (see [text.TextDrawer]).
 */
class DrawParamsScope @JvmOverloads constructor(scope: DrawScope? = null) {
    @JvmField val params: DrawParams = DrawParams()
    @JvmField val state: DrawState = if (scope != null) {
        DrawState({ scope.size.packedValue }, Transform { left, top -> scope.drawContext.transform.translate(left, top) })
    } else {
        DrawState({ params.size }, Transform { left, top -> (params.canvas as BitmapCanvas).canvas.translate(left, top) })
    }
}
