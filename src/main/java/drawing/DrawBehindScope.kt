package drawing

import androidx.compose.ui.graphics.drawscope.DrawScope

/** The same draw-scope wrapper as [drawscope.DrawBehindScope] (the Canvas drawers take either). */
class DrawBehindScope(scope: DrawScope) : drawscope.DrawBehindScope(scope)
