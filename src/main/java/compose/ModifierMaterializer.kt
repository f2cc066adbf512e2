package compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** ComposedModifierKt: resolves composed modifiers and locals for a node. */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Any, modifier: Modifier): Modifier = compose.composerOf(composer).materialize(modifier)
}
