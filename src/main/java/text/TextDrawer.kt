package text

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.text.drawText
import draw.DrawBehindScope
import graphics.BitmapCanvas

/** Draws a text layout on the canvas a [DrawBehindScope]'s params name. */
object TextDrawer {
    @JvmStatic fun paint(drawer: DrawBehindScope, layout: TextLayout) {
        val params = drawer.params
        val size = Size(Float.fromBits((params.size ushr 32).toInt()), Float.fromBits(params.size.toInt()))
        CanvasDrawScope().draw(params.density!!, params.direction!!.direction, (params.canvas as BitmapCanvas).canvas, size) {
            drawText(layout.result)
        }
    }
}
