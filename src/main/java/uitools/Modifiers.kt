package uitools

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** ComposedModifierKt: resolves composed modifiers and locals for a node. */
object Modifiers {
    @JvmStatic fun materialize(composer: Any, modifier: Modifier): Modifier = l3.composerOf(composer).materialize(modifier)
}
