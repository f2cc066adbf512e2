package widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import text.TextHelper as Texts

/** BasicText, stringResource and the scrolling of a menu as FileActionMenu calls them (see [Texts]). */
object TextHelper {
    /** `stringResource(id)`. */
    @JvmStatic fun stringResource(id: Int, composer: Any): String = ui.TextComposables.resourceString(id, composer)

    /** `BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines)`; see [ui.TextComposables.basicText]. */
    @JvmStatic fun textLabel(text: String, modifier: Modifier?, style: Any?, onTextLayout: Function1<*, *>?, overflow: Int,
            softWrap: Boolean, maxLines: Int, minLines: Int, composer: Any, changed: Int, defaults: Int) =
        Texts.Text(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults)

    /** `verticalScroll(state)`: the menu's content scrolls with [state]. */
    @JvmStatic fun clip(modifier: Modifier, state: ScrollState): Modifier = ui.TextComposables.verticalScroll(modifier, state)
}
