package app.wallpaper

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import settings.ClockHours
import settings.FeatureFlags
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import diagnostics.ItemDetails
import graphics.BitmapHolder
import home.BatteryWidget
import compose.compose
import theme.IconComposables
import theme.IconKind
import theme.Palette
import theme.Typography
import java.time.Instant
import java.time.ZoneId
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * [time] as the clock shows it: "HH:mm", or "h:mm" on a 12-hour clock (the clock hours setting; System follows the
 * system's 24-hour setting).
 */
fun timeText(time: LocalDateTime, composer: compose.runtime.AppComposer): String {
    val hours = FeatureFlags.clockHours.value
    val h24 = when (hours) {
        ClockHours.H12 -> false
        ClockHours.H24 -> true
        else -> DateFormat.is24HourFormat(composer.consume(LocalContext) as Context)
    }
    return time.format(DateTimeFormatter.ofPattern(if (h24) "HH:mm" else "h:mm"))
}

/** [time]'s date in the current locale's own order, with the weekday and the month spelled out ("Monday, 3 March"). */
fun dateText(time: LocalDateTime, composer: compose.runtime.AppComposer): String {
    val locale = (composer.consume(LocalContext) as Context).resources.configuration.locales[0] ?: Locale.getDefault()
    val pattern = DateFormat.getBestDateTimePattern(locale, "EEEEdMMMM")
    return time.format(DateTimeFormatter.ofPattern(pattern, locale))
}

/**
 * A small spinner: a quarter arc in [color] turning once a second, as tall as [size] (a TextUnit in sp, packed).
 * [defaults] bit 1 leaves out [modifier].
 */
@Suppress("UNCHECKED_CAST")
fun LoadingIndicator(color: Long, modifier: Modifier?, size: Long, composer: compose.runtime.AppComposer, changed: Int, defaults: Int) {
    val mod = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val content: @Composable () -> Unit = { Spinner(Color(color.toULong()), Float.fromBits(size.toInt()), mod) }
    (content as (Composer, Int) -> Unit).invoke(composer.c, 0)
}

@Composable
private fun Spinner(color: Color, sizeSp: Float, modifier: Modifier) {
    val turn = rememberInfiniteTransition(label = "spinner").animateFloat(
        0f, 360f, infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart), label = "turn",
    )
    val side = with(LocalDensity.current) { sizeSp.sp.toDp() }
    Canvas(modifier.size(side)) {
        val stroke = this.size.minDimension / 6f
        drawArc(color, turn.value, 90f, false, style = Stroke(stroke, cap = StrokeCap.Round))
    }
}

/** Room the clock takes under the rows of Home (GridMetrics: bottom inset and shelf height with a clock). */
const val spacingMedium: Float = 32f

/** Corner radius, in dp, of the frosted panels cut out of the backdrop ([cropBitmap]). */
const val spacingXLarge: Float = 20f

/** Placeholder colours (ARGB, with alpha) of a frosted panel before the backdrop is ready, for a dark and a light theme. */
const val darkPlaceholderColor: Int = 0xCC1A1F24.toInt()
const val lightPlaceholderColor: Int = 0xCCF2F2F2.toInt()

/** First index of the clock's position choices (left); reading it only loads this holder. */
const val initialIndex: Int = 0

/** Stores a battery broadcast in the battery widget's [state] (ClockChangeReceiver kind 0). */
@Suppress("UNCHECKED_CAST")
fun updateBatteryState(state: MutableState<*>, intent: Intent?) {
    BatteryWidget.update(state as MutableState<BatteryWidget.Status?>, intent)
}

/** A grey copy of [image] (saturation 0), the frost's base. */
fun toGrayscale(image: ImageBitmap): ImageBitmap {
    val source = image.asAndroidBitmap()
    val gray = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
    android.graphics.Canvas(gray).drawBitmap(source, 0f, 0f, paint)
    return gray.asImageBitmap()
}

/** The same for the app's image holder. */
fun toGrayscale(image: BitmapHolder): BitmapHolder = BitmapHolder(toGrayscale(image.image))

/**
 * The part of [image] that lies under [bounds] when [image] fills a screen of [size] (a packed Size, cropped to fill),
 * as a bitmap of the bounds' size with corners of [radius] px. With [outline], an edge of [edge] px is drawn round it.
 */
fun cropBitmap(image: ImageBitmap, size: Long, bounds: Rect, radius: Float, edge: Float, outline: Boolean): ImageBitmap {
    val screen = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
    val width = bounds.width.roundToInt().coerceAtLeast(1)
    val height = bounds.height.roundToInt().coerceAtLeast(1)
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(out)
    val source = image.asAndroidBitmap()
    // Scale so the image covers the screen, centred; then shift so the bounds' corner is the origin.
    val scale = max(screen.width / source.width, screen.height / source.height).takeIf { it.isFinite() && it > 0f } ?: 1f
    val dx = (screen.width - source.width * scale) / 2f - bounds.left
    val dy = (screen.height - source.height * scale) / 2f - bounds.top
    val clip = Path().apply {
        addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
    }
    canvas.save()
    canvas.clipPath(clip)
    canvas.translate(dx, dy)
    canvas.scale(scale, scale)
    canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
    canvas.restore()
    if (outline && edge > 0f) {
        val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = edge
            color = 0x33FFFFFF
        }
        val half = edge / 2f
        canvas.drawRoundRect(RectF(half, half, width - half, height - half), radius, radius, stroke)
    }
    return out.asImageBitmap()
}

/**
 * The alpha of a frosted panel: how far [position] (a scroll or slide offset in px) has gone past [start] over the
 * distance [span], clamped to 0..1. A span of 0 gives 1 once past the start.
 */
fun computeFade(position: Function0<*>, start: Float, span: Function0<*>): Float {
    val travelled = (position.invoke() as Number).toFloat() - start
    val distance = (span.invoke() as Number).toFloat()
    if (distance <= 0f) return if (travelled >= 0f) 1f else 0f
    return (travelled / distance).coerceIn(0f, 1f)
}

/** Whether the frost (the grey copy) is drawn rather than the plain image: a source is there, it is ready and not replaced. */
fun shouldShowFrost(source: ImageBitmap?, ready: Function0<*>, replaced: Function0<*>): Boolean =
    source != null && ready.invoke() == true && replaced.invoke() != true

/**
 * The date header of a sheet: the time (large with the large-clock option, on the right with clock-right) and, with
 * [showDate], the date under it. OK on it runs [onClick].
 */
fun showDateHeader(now: LocalDateTime, modifier: Modifier, onClick: Function0<*>, showDate: Boolean, composer: compose.runtime.AppComposer, changed: Int) {
    compose(composer) { DateHeader(now, modifier, { onClick.invoke() }, showDate) }
}

@Composable
private fun DateHeader(now: LocalDateTime, modifier: Modifier, onClick: () -> Unit, showDate: Boolean) {
    val wrapper = compose.runtime.AppComposer.wrap(currentComposer)
    val time = timeText(now, wrapper)
    val date = if (showDate) dateText(now, wrapper) else null
    val right = FeatureFlags.clockRight()
    Column(
        modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalAlignment = if (right) Alignment.End else Alignment.Start,
    ) {
        BasicText(time, style = if (FeatureFlags.largeClock()) Typography.clockLarge else Typography.clock)
        if (date != null) BasicText(date, style = Typography.label.copy(color = Color(Palette.secondaryText.toULong())))
    }
}

/**
 * The frosted backdrop of a sheet: [background] filling the screen, dimmed. Back runs [onBack]; a click outside the
 * sheet runs [onClick].
 */
fun frostedOverlay(background: BitmapHolder?, onBack: Function0<*>, onClick: Function0<*>, composer: compose.runtime.AppComposer, changed: Int) {
    compose(composer) { FrostedOverlay(background, { onBack.invoke() }, { onClick.invoke() }) }
}

@Composable
private fun FrostedOverlay(background: BitmapHolder?, onBack: () -> Unit, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxSize()
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp && event.key == Key.Back) { onBack(); true } else false
            }
            .clickable(interactionSource = null, indication = null, onClick = onClick)
    ) {
        if (background != null) {
            Image(background.image, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Box(Modifier.fillMaxSize().background(Color(0x99000000)))
    }
}

/**
 * One item of a details list: [details]' label with a folder or lock mark, and when it was last opened (the time if
 * that was on [now]'s day, else the date). It takes focus from [focusRequester]; OK runs [onSelect] with the item,
 * long OK [onLongClick].
 */
fun showFocusableItem(
    now: LocalDateTime, details: ItemDetails, isFolder: Boolean, isLocked: Boolean, focusRequester: FocusRequester,
    onSelect: Function1<Any?, *>, onLongClick: Function0<*>, modifier: Modifier, composer: compose.runtime.AppComposer, changed: Int,
) {
    compose(composer) {
        FocusableItem(now, details, isFolder, isLocked, focusRequester, { onSelect.invoke(details) }, { onLongClick.invoke() }, modifier)
    }
}

@Composable
private fun FocusableItem(
    now: LocalDateTime, details: ItemDetails, isFolder: Boolean, isLocked: Boolean, focusRequester: FocusRequester,
    onSelect: () -> Unit, onLongClick: () -> Unit, modifier: Modifier,
) {
    var focused by remember { mutableStateOf(false) }
    val wrapper = compose.runtime.AppComposer.wrap(currentComposer)
    val opened = if (details.timestamp > 0L) {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(details.timestamp), ZoneId.systemDefault())
    } else null
    val openedText = opened?.let { if (it.toLocalDate() == now.toLocalDate()) timeText(it, wrapper) else dateText(it, wrapper) }
    val text = Color((if (focused) Palette.onFocused else Palette.primaryText).toULong())
    Row(
        modifier.fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused }
            .background(Color((if (focused) Palette.focusedContainer else Palette.container).toULong()), RoundedCornerShape(8.dp))
            .combinedClickable(onLongClick = onLongClick, onClick = onSelect)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isFolder) IconComposables.PlaceholderIcon(IconKind.Folder, text, 20f, Modifier.padding(end = 12.dp), 0f)
        BasicText(details.label, Modifier.weight(1f), style = Typography.rowText.copy(color = text))
        if (openedText != null) BasicText(openedText, style = Typography.label.copy(color = text.copy(alpha = 0.7f)))
        if (isLocked) IconComposables.PlaceholderIcon(IconKind.Shield, text, 20f, Modifier.padding(start = 12.dp), 0f)
    }
}
