package draw

import androidx.compose.ui.graphics.drawscope.DrawScope

/** A Canvas block's DrawScope ([scope]) as SwitchLambda draws in it; [wrap] hands a block this scope. */
class CanvasScope(scope: DrawScope) : drawscope.DrawBehindScope(scope) {
    companion object {
        @JvmStatic fun wrap(block: Function1<Any?, Any?>): (DrawScope) -> Unit = { block.invoke(CanvasScope(it)) }
    }
}
