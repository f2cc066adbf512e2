package app.wallpaper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.aerial.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import theme.IconKind
import kotlin.coroutines.Continuation

/**
 * Content of an app-menu entry ([AppMenuKt.GlyphButton]): its glyph, its text and an optional trailing [caption]
 * ("›" for the entries that open a page). Colours follow focus: the focused entry is drawn light with dark
 * content; [subtle] entries (uninstall) use the warning colour; [tint] overrides the glyph colour.
 */
class GlyphContent(
    private val subtle: Boolean, private val glyph: IconKind, private val text: String,
    private val tint: graphics.BoxedColor?, private val caption: String?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
        val press = state as interaction.PressableState
        compose.compose(composer) { GlyphRow(scope as RowScope, press.isFocused(), subtle, glyph, text, tint, caption) }
        return Unit
    }
}

@Composable
private fun GlyphRow(scope: RowScope, focused: Boolean, subtle: Boolean, glyph: IconKind, text: String,
                     tint: graphics.BoxedColor?, caption: String?) = with(scope) {
    val content = when {
        focused -> theme.Palette.onFocused
        subtle -> theme.Palette.warning
        else -> theme.Palette.primaryText
    }
    val background = if (focused) theme.Palette.focusedContainer else 0L
    androidx.compose.foundation.layout.Row(
        Modifier.weight(1f)
            .then(if (focused) Modifier.background(Color(background.toULong()), RoundedCornerShape(10.dp)) else Modifier)
            .padding(horizontal = 14.dp, vertical = 9.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        theme.IconComposables.Icon(glyph, if (tint != null && !focused) tint.packed else content, 20f, null, 0f,
            androidx.compose.runtime.currentComposer, 0, 24)
        Spacer(Modifier.width(12.dp))
        BasicText(text, Modifier.weight(1f), style = theme.Typography.rowText.copy(color = Color(content.toULong())),
            maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (caption != null) {
            BasicText(caption, Modifier.padding(start = 8.dp),
                style = theme.Typography.rowText.copy(color = Color(content.toULong())))
        }
    }
}

/** Restart of [AppMenuKt.GlyphButton] with the same arguments. */
class GlyphButtonRestart(
    private val glyph: IconKind, private val text: String, private val onClick: Function0<*>,
    private val modifier: Modifier?, private val focusRequester: FocusRequester?, private val subtle: Boolean,
    private val caption: String?, private val tint: graphics.BoxedColor?, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AppMenuKt.GlyphButton(glyph, text, onClick, modifier, focusRequester, subtle, caption, tint,
            composer as compose.runtime.AppComposer, compose.runtime.ComposeRuntime.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Restart of [AppMenuKt.AppTile] with the same arguments. */
class AppTileRestart(
    private val app: AppInfo, private val highlight: Boolean, private val modifier: Modifier, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AppMenuKt.AppTile(app, highlight, modifier, composer as compose.runtime.AppComposer, compose.runtime.ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The app menu's focus effect, keyed on its visibility and page: when the menu shows (or changes page) it scrolls
 * to the top and the first entry takes focus once it is laid out.
 */
class MenuFocusEffect(
    private val visible: Boolean, private val scroll: ScrollState, private val focus: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!visible) return
        scroll.scrollTo(0)
        repeat(10) {
            delay(16)
            if (runCatching { focus.requestFocus(FocusDirection.Enter) }.getOrDefault(false)) return
        }
    }
}

/**
 * Makes the picture an [AppMenuKt.AppTile] draws: the app's icon scaled to the measured size in [size] (a boxed
 * IntSize, [units.BoxedIntSize]) with corners rounded by [radiusPx]; the state stays null while nothing is measured or the
 * app has no icon.
 */
class BoundsCallback(
    private val radiusPx: Float, private val size: MutableState<*>, private val app: AppInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        val packed = (size.value as? units.BoxedIntSize)?.a ?: return
        val width = (packed shr 32).toInt()
        val height = (packed and 0xffffffffL).toInt()
        val icon = app.icon?.image ?: return
        if (width <= 0 || height <= 0) return
        scope.value = graphics.BitmapHolder(withContext(Dispatchers.Default) { rounded(icon, width, height, radiusPx) })
    }

    private fun rounded(icon: ImageBitmap, width: Int, height: Int, radius: Float): ImageBitmap {
        val source = icon.asAndroidBitmap().let { if (it.config == Bitmap.Config.HARDWARE) it.copy(Bitmap.Config.ARGB_8888, false) else it }
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val scale = maxOf(width / source.width.toFloat(), height / source.height.toFloat())
        shader.setLocalMatrix(Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - source.width * scale) / 2f, (height - source.height * scale) / 2f)
        })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { this.shader = shader }
        Canvas(out).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        return out.asImageBitmap()
    }
}

/** The hidden-apps sheet's content: the app-card grid of [ListSectionContent] (scrim, panel, four cards a row). */
class UnhideContent(onDismiss: Function0<*>, apps: List<*>, onUnhide: Function1<*, *>, focus: FocusRequester) :
    Function3<Any?, Any?, Any?, Any?> {
    private val grid = ListSectionContent(onDismiss, apps, onUnhide, focus)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = grid.invoke(scope, composer, changed)
}
