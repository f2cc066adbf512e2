package app.launcher.ui

import compose.runtime.ComposeRuntime
import compose.runtime.AppComposer
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.media.MediaMetadataRetriever
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import aerial.guard.AppListMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import screensaver.MediaSource
import screensaver.ScreensaverMode
import screensaver.SourceCategory
import kotlin.coroutines.Continuation
import kotlin.math.max

/** Runs [block] as composable content in the group of the app's composer wrapper. */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: Any?, block: @Composable () -> Unit) {
    (block as (Composer, Int) -> Unit).invoke((composer as AppComposer).c, 0)
}

/** Restart lambda of [LauncherComposables.PrimaryButton]. */
class PrimaryButtonRestart(
    private val label: String?, private val onClick: Function0<*>?, private val requester: FocusRequester?,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LauncherComposables.PrimaryButton(label, onClick, requester, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Restart lambda of [LauncherComposables.ValueSelector]. */
class ValueSelectorRestart(
    private val titleRes: Int, private val valueText: String?, private val onFocus: Function1<*, *>?,
    private val options: List<*>?, private val current: Any?, private val onSelect: Function1<*, *>?,
    private val isLast: Boolean, private val format: Function3<*, *, *, *>?, private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LauncherComposables.ValueSelector(titleRes, valueText, onFocus, options, current, onSelect, isLast, format,
            composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Restart lambda of [LauncherComposables.LabeledSwitch]. */
class LabeledSwitchRestart(
    private val titleRes: Int, private val valueText: String?, private val onFocus: Function1<*, *>?,
    private val isLast: Boolean, private val content: lambdas.AppComposableLambda, private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LauncherComposables.LabeledSwitch(titleRes, valueText, onFocus, isLast, content, composer as AppComposer,
            ComposeRuntime.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Restart lambda of [LauncherComposables.MediaSourceSection]. */
class MediaSourceSectionRestart(private val changed: Int, private val active: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LauncherComposables.MediaSourceSection(active, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart lambda of [LauncherComposables.CaptionText]. */
class CaptionTextRestart(private val textRes: Int, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        LauncherComposables.CaptionText(textRes, composer as AppComposer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** A yes/no chip's click: hands the chip's value to onSelect. */
class BooleanChipClick(private val onSelect: Function1<Any?, Any?>, private val value: Boolean) : Function0<Any?> {
    override fun invoke(): Any? {
        onSelect.invoke(value)
        return Unit
    }
}

/** A screensaver-mode chip's click: makes [mode] the screensaver. */
class ScreensaverModeClick(private val mode: ScreensaverMode, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        media.MediaSourceRepository.select(mode)
        return Unit
    }
}

/** A chip in a row: the first one keeps focus from leaving to the left, the last one to the right. */
class ChipEdgeFocus(private val isFirst: Boolean, private val isLast: Boolean) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val properties = arg as FocusProperties
        if (isFirst) properties.left = FocusRequester.Cancel
        if (isLast) properties.right = FocusRequester.Cancel
        return Unit
    }
}

/**
 * The status banner's relocation: when something inside it is brought into view, the request covers the banner
 * down to [height] (its measured height), so the caption below the content is shown as well.
 */
class BannerRelocationResponder(private val height: MutableState<Float>) : BringIntoViewResponder {
    override fun calculateRectForParent(localRect: Rect): Rect =
        Rect(localRect.left, localRect.top, localRect.right, max(localRect.bottom, height.value))

    override suspend fun bringChildIntoView(localRect: () -> Rect?) {}
}

/**
 * The status banner's callbacks: 14 records the banner's height from its layout coordinates, 15 records
 * whether anything in the banner has focus, 16 is the onText the content calls with its focused text.
 */
class BannerCallbacks(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            14 -> state.value = (arg as LayoutCoordinates).size.height.toFloat()
            15 -> state.value = (arg as FocusState).hasFocus
            else -> state.value = arg as String?
        }
        return Unit
    }
}

/** The trailing "screen off" card of the screensaver chips: focusing it shows the Sleep summary. */
class SleepLambda(
    private val onSelect: Function1<Any?, Any?>, private val showSleep: Boolean, private val title: String,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, stateArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val state = stateArg as press.ButtonState
        val composer = composerArg as AppComposer
        val focused = state.isFocused()
        @Suppress("UNCHECKED_CAST")
        val effect = HomeFocusEffect.onFocus(focused) { onSelect.invoke(ScreensaverMode.Sleep) } as Function2<Any?, Any?, Any?>
        ComposeRuntime.launchedEffect(composer, effect, focused)
        val color = if (focused) theme.Palette.pressedContent else theme.Palette.defaultContent
        theme.IconComposables.Icon(theme.IconKind.Moon, color, 14f, null, 0f, composer, 390, 24)
        ui.TextComposables.basicText(title, if (showSleep) null else modifiers.DpModifiers.paddingMasked(Modifier.Companion, 6f, 0f, 0f, 0f, 14),
            textstyle.TextStyleCopy.copy(theme.Typography.chipLabel, color, 0L, null, 0L, null, 0, 16777214), null, 0, false, 1, 0,
            composer, 1572864, 954)
        return Unit
    }
}

/**
 * The chips of a value selector: one per option (a Pair of value and text id, or of value and text). The chip of
 * the current value (or of the one just picked, until current follows) is selected; a click picks its value.
 */
class ValueSelectorLambda(
    private val options: List<*>, private val current: Any?, private val format: Function3<*, *, *, *>?,
    private val onSelect: Function1<Any?, Any?>, private val pending: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as AppComposer
        val changed = (changedArg as Number).toInt()
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return Unit
        }
        if (pending.value == current) pending.value = null
        val shown = pending.value ?: current
        runComposable(composer) {
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(
                    androidx.compose.ui.unit.Dp(8f)),
            ) {
                val c = AppComposer.wrap(androidx.compose.runtime.currentComposer)
                options.forEachIndexed { index, option ->
                    val pair = option as kotlin.Pair<*, *>
                    val value = pair.first
                    val title = pair.second as? String ?: ui.TextComposables.resourceString((pair.second as Number).toInt(), c)
                    val click = { pending.value = value; onSelect.invoke(value); Unit }
                    LauncherComposables.FilterChip(title, value == shown, null, false, index == 0,
                        index == options.size - 1, click, c, 0, 12)
                }
            }
        }
        return Unit
    }
}

/**
 * A source tile's thumbnail loader (the producer of produceState): decodes the source's picture or a frame of its
 * film at the tile's size, with rounded corners, off the main thread.
 */
class MediaSourceTileLambda(
    private val source: MediaSource, private val width: Int, private val height: Int, private val radius: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProduceStateScope<ImageBitmap?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<ImageBitmap?>) {
        val path = source.path ?: return
        val bitmap = withContext(Dispatchers.IO) {
            runCatching {
                if (source.kind == SourceCategory.Video || source.kind == SourceCategory.Live) frame(path)
                else decode(path)
            }.getOrNull()
        } ?: return
        scope.value = withContext(Dispatchers.Default) { round(bitmap) }.asImageBitmap()
    }

    private fun frame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            if (path.startsWith("http")) retriever.setDataSource(path, HashMap()) else retriever.setDataSource(path)
            return retriever.getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height)
        } finally {
            retriever.release()
        }
    }

    private fun decode(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** Scales [bitmap] to cover the tile (centre crop) and rounds its corners by [radius]. */
    private fun round(bitmap: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val scale = max(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(android.graphics.Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        Canvas(out).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        return out
    }
}

/**
 * The Home overlay's focus effect: once the panel has settled in the shown state, focus moves into it (after a
 * frame, so the panel's nodes are attached).
 */
class HomeFocusEffect(
    private val visible: Boolean, private val settled: Boolean, @Suppress("UNUSED_PARAMETER") mode: AppListMode?,
    private val requester: FocusRequester, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!visible || !settled) return
        delay(16)
        runCatching { requester.requestFocus() }
    }

    companion object {
        /** A LaunchedEffect body that runs [action] when [focused] is true. */
        @JvmStatic
        fun onFocus(focused: Boolean, action: () -> Unit): suspend (CoroutineScope) -> Unit = { if (focused) action() }
    }
}

/** The Home overlay's scrim: dims everything behind the panel. */
class HomeScrimContent(
    @Suppress("unused") private val onDismiss: Function0<*>, @Suppress("unused") private val settled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).let {
                if (settled) compose.PressHelpers.onTap(it, onDismiss) else it
            })
        }
        return Unit
    }
}

/** A chip's press effect: while the chip is held down, its content action runs once. */
class ChipPressEffect(
    private val state: press.ButtonState, private val content: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.isPressed()) content.invoke()
    }
}

/** A source tile's extra action in a list: shows the tile's label in the caption state. */
class SelectMediaCallback(private val label: String?, private val caption: MutableState<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        caption.value = label
        return Unit
    }
}

/** The owner of a suspend retry that [RetryContinuation] resumes. */
interface RetryOwner {
    fun retry(first: Any?, second: Any?, continuation: Continuation<Any?>): Any?
}
