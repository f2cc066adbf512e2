/*
 * Paints a laid-out text result onto a bitmap canvas by opening a CanvasDrawScope with the draw
 * params' density, layout direction and size.
 */
package text

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.text.drawText
import draw.DrawParamsScope
import graphics.BitmapCanvas

/** Draws a text layout on the canvas a [DrawParamsScope]'s params name. */
object TextDrawer {
    @JvmStatic fun paint(drawer: DrawParamsScope, layout: TextLayout) {
        val params = drawer.params
        // params.size holds two float bit patterns: the width in the upper 32 bits and the height
        // in the lower 32.
        val size = Size(Float.fromBits((params.size ushr 32).toInt()), Float.fromBits(params.size.toInt()))
        // A null density or direction, or a canvas that is not a BitmapCanvas, throws here before
        // anything is drawn.
        CanvasDrawScope().draw(params.density!!, params.direction!!.direction, (params.canvas as BitmapCanvas).canvas, size) {
            drawText(layout.result)
        }
    }
}
