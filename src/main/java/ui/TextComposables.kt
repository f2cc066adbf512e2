/*
 * Exposes Compose's string-resource, text and scroll calls as static methods for callers that
 * cannot use composable syntax. Each composable call runs inside the block passed to compose with
 * the given composer. Its result is captured in a local from inside that block and returned once
 * compose comes back. basicText turns a bit mask of defaults into Compose's own default arguments
 * before calling BasicText.
 */
package ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextOverflow
import compose.compose

/** StringResources + BasicText + Scroll + FontFamilyResolver facades as the app calls them. */
object TextComposables {
    /** `stringResource(id)`. */
    @JvmStatic fun resourceString(id: Int, composer: Any): String {
        // The local is filled inside the block; if compose does not run the block, the initial
        // text is returned.
        var text = ""
        compose(composer) { text = stringResource(id) }
        return text
    }

    /** `stringResource(id, *args)`. */
    @JvmStatic fun resourceString(id: Int, args: Array<Any?>, composer: Any): String {
        var text = ""
        // The unchecked cast lets the array be spread into stringResource's vararg; the elements
        // pass through unchanged, nulls included.
        compose(composer) { @Suppress("UNCHECKED_CAST") text = stringResource(id, *(args as Array<Any>)) }
        return text
    }

    /**
     * `BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines)`; the bits of [defaults]
     * leave modifier (2), style (4), onTextLayout (8), overflow (16), softWrap (32), maxLines (64) and minLines (128)
     * at their defaults. [overflow] is TextOverflow's value (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun basicText(text: String, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int,
            softWrap: Boolean, maxLines: Int, minLines: Int, composer: Any, changed: Int, defaults: Int) {
        // Bit 8 drops the callback even when one is passed. Example: defaults 18 (bits 2 and 16)
        // gives the empty Modifier and Clip overflow, while style, softWrap and the line limits
        // come from the arguments.
        val layout = if (defaults and 8 != 0) null else onTextLayout as Function1<TextLayoutResult, Unit>?
        compose(composer) {
            BasicText(
                text,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0 || style == null) TextStyle.Default else style,
                layout,
                if (defaults and 16 != 0) TextOverflow.Clip else overflowOf(overflow),
                if (defaults and 32 != 0) true else softWrap,
                if (defaults and 64 != 0) Int.MAX_VALUE else maxLines,
                if (defaults and 128 != 0) 1 else minLines,
            )
        }
    }

    /**
     * Any value outside 2 to 5, 1 included, falls back to Clip.
     */
    private fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    /** `rememberScrollState()`. */
    @JvmStatic fun rememberScroll(composer: Any): ScrollState {
        // The !! throws if the block did not run and left state unset.
        var state: ScrollState? = null
        compose(composer) { state = rememberScrollState() }
        return state!!
    }

    /** `verticalScroll(state)`. */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** `createFontFamilyResolver(context)`. */
    @JvmStatic fun fontFamilyResolver(context: Context): FontFamily.Resolver = createFontFamilyResolver(context)
}
