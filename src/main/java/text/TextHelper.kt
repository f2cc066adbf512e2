package text

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * BasicText, stringResource and vertical scrolling as the app's Java composables call them (the same facade as
 * [ui.TextComposables]). A style is a [TextStyle] or the app's style holder [textstyle.TextStyleSpec].
 */
object TextHelper {
    /** `BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines)`; see [ui.TextComposables.basicText]. */
    @JvmStatic fun Text(text: String, modifier: Modifier?, style: Any?, onTextLayout: Function1<*, *>?, overflow: Int,
            softWrap: Boolean, maxLines: Int, minLines: Int, composer: Any, changed: Int, defaults: Int) =
        ui.TextComposables.basicText(text, modifier, styleOf(style), onTextLayout, overflow, softWrap, maxLines, minLines, composer, changed, defaults)

    /** `stringResource(id)`. */
    @JvmStatic fun stringResource(id: Int, composer: Any): String = ui.TextComposables.resourceString(id, composer)

    /** `rememberScrollState()`. */
    @JvmStatic fun rememberScroll(composer: Any): ScrollState = ui.TextComposables.rememberScroll(composer)

    /** `verticalScroll(state)`. */
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState): Modifier = ui.TextComposables.verticalScroll(modifier, state)

    /** The real style behind a style value the app holds. */
    @JvmStatic fun styleOf(style: Any?): TextStyle? = when (style) {
        null -> null
        is TextStyle -> style
        is textstyle.TextStyleSpec -> style.style
        else -> throw IllegalArgumentException("not a text style: $style")
    }
}
