package app.wallpaper

import aerial.guard.Action
import aerial.guard.EmptyState
import aerial.guard.ItemAction
import aerial.guard.ViewModelState
import android.content.Context
import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import layout.ConstraintsContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aerial.AppInfo
import home.ClockReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.ClockHours
import settings.FeatureFlags
import settings.HomeLayoutFlags
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import widgets.Widgets

/*
 * Home's screen: the area above the rows (clock and date) and the rows of tiles, laid out by GridMetrics.
 *
 * Sizes in dp. The code fixes only how they combine (GridMetrics); the values are plain TV sizes for a 960 x 540 dp
 * screen: 48 dp side padding, rows ending 40 dp above the bottom, the clock area 112 dp high starting 24..72 dp
 * from the top.
 */

/** Side padding of the rows (GridMetrics.paddingStart). */
const val topSpacing: Float = 48f

/** Extra gap before the rows under the first when the rows are shifted (GridMetrics.rowOffset). */
const val smallGap: Float = 12f

/** Gap above the second row when a status line sits under the rows. */
const val itemPadding: Float = 24f

/** Room for the status line under the rows (with the clock spacing). */
const val tinyPadding: Float = 8f

/** The same size as [tinyPadding], under the name the message strip reads (SwitchLambda kind 9). */
const val TinyPadding: Float = tinyPadding

/** Room under the rows when there is no status line. */
const val bottomPadding: Float = 40f

/** Height of the area above the rows (clock and date). */
const val xLargeSize: Float = 112f

/** Largest distance of that area from the top (and its distance in the large form). */
const val largeSize: Float = 72f

/** Smallest distance of that area from the top. */
const val smallPadding: Float = 24f

/** Smallest room above the focused row once the rows scroll (GridMetrics.contentBottom). */
const val shelfPadding: Float = 32f

/** The focus requester of the tile [key] in [map], made on first use (a tile's focus target and Home's refocus). */
fun getOrCreateState(map: HashMap<String, Any?>, key: String): FocusRequester =
    map.getOrPut(key) { FocusRequester() } as FocusRequester

/**
 * Moves the focus to the tile at [index] of [items] (clamped to the list); nothing for an empty list. A tile that is
 * not placed yet (its requester not attached) keeps the focus where it is.
 */
fun openItem(items: List<AppInfo>, map: HashMap<String, Any?>, index: Int) {
    if (items.isEmpty()) return
    val app = items[index.coerceIn(0, items.size - 1)]
    runCatching { getOrCreateState(map, app.key).requestFocus() }
}

/** Whether the focus is in the area above the rows (the state the shelf keeps; KeyHandler's Up, OK and Menu). */
fun isExpanded(topFocused: MutableState<*>): Boolean = topFocused.value == true

/**
 * A callback of the item menu has acted on [selection]: the menu closes (the view model's action goes back to
 * EmptyState) unless another action has taken its place meanwhile.
 */
fun updateSelection(viewModel: ViewModelState, selection: ItemAction?) {
    val current = viewModel.actionState.value
    if (if (selection == null) current is ItemAction else current == selection) {
        viewModel.actionState.value = EmptyState.INSTANCE
    }
}

/**
 * Home's content (Java composable; [HomeContentRestart] restarts it): the clock area and the rows of [vm]'s apps.
 *
 * [openApp] opens a tile's app with its bounds in the window, `(AppInfo, Rect?)`. [openIntent] opens a system page
 * (the Intent the Settings key resolves to). [openMenu] opens the item menu of a tile (Menu on a tile, an AppInfo).
 * [startScreensaver] starts the screensaver (Boolean: from settings). [onBack] runs on Back on the first row
 * (HomeBackAction).
 */
@Suppress("UNCHECKED_CAST")
fun HomeContent(
    vm: ViewModelState,
    openApp: Function2<*, *, *>,
    openIntent: Function1<*, *>,
    openMenu: Function1<*, *>,
    startScreensaver: Function1<*, *>,
    onBack: Function0<*>,
    composer: compose.runtime.AppComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1_305_713_880)
    val content: @Composable () -> Unit = {
        HomeBody(
            vm, openApp as Function2<Any?, Any?, Any?>, openIntent as Function1<Any?, Any?>,
            openMenu as Function1<Any?, Any?>, startScreensaver as Function1<Any?, Any?>, onBack,
        )
    }
    (content as (Composer, Int) -> Unit).invoke(composer.c, 0)
    composer.endRestartGroup()?.updateScope(HomeContentRestart(vm, openApp, openIntent, openMenu, startScreensaver, onBack, changed) as Function2<Any?, Any?, Any?>)
}

/** [BoxWithConstraintsScope] as ContentLayoutInvoker casts it. */
private class ConstraintsScope(scope: BoxWithConstraintsScope) : ConstraintsContentScope, BoxWithConstraintsScope by scope

@Composable
private fun HomeBody(
    vm: ViewModelState,
    openApp: Function2<Any?, Any?, Any?>,
    openIntent: Function1<Any?, Any?>,
    openMenu: Function1<Any?, Any?>,
    startScreensaver: Function1<Any?, Any?>,
    onBack: Function0<*>,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val apps = vm.getApps()
    val columns = FeatureFlags.homeColumns()
    val current = vm.actionState.value as Action?
    val editing = vm.isEditing.value
    // The tile being moved (move mode): KeyHandler then moves it with the arrows.
    val query = if (!editing) null else (vm.focusedItem.value as? AppInfo)?.key ?: vm.focusedItem.value as? String
    val tags = remember { HashMap<String, Any?>() }
    val lastFocused = remember { mutableStateOf<String?>(null) }
    val focusedRow = remember { mutableIntStateOf(0) }
    val topFocused = remember { mutableStateOf(false) }
    val handled = remember { mutableStateOf(false) }
    val paused = remember { mutableStateOf(false) }
    val controls = remember { mutableStateOf(false) }
    val reopenIndex = remember { mutableIntStateOf(0) }
    val pending = remember { mutableStateOf(false) }
    val bounds = remember { mutableStateOf<Rect?>(null) }
    val scroll = remember { Animatable(0f) }
    val focusScale = remember { Animatable(1f) }
    val topAlpha = remember { Animatable(1f) }
    val labelAlpha = remember { Animatable(0f) }
    val gridAlpha = remember { Animatable(0f) }
    val dim = remember { Animatable(0f) }
    val topRequester = remember { FocusRequester() }
    val gridRequester = remember { FocusRequester() }
    val now = ClockReceiver.now
    val editingState = remember(vm) { derivedStateOf { vm.isEditing.value } }
    val focusedIndex = lastFocused.value?.let { key -> apps.indexOfFirst { it.key == key } } ?: -1
    val listener = remember {
        object : ShelfListener {
            override fun onTileFocused(app: AppInfo, index: Int, row: Int) {
                lastFocused.value = app.key
                reopenIndex.intValue = index
                focusedRow.intValue = row
                topFocused.value = false
            }

            override fun onTopFocused() {
                topFocused.value = true
                focusedRow.intValue = 0
            }
        }
    }
    val keys = KeyHandler(
        query, vm, columns, current ?: EmptyState.INSTANCE, null, focusedIndex, false, context, controls, topFocused,
        handled, paused,
        openIntent,
    )
    // The menu or an action over Home: when it goes, the focus comes back to the tile it left (CanvasDrawer 1).
    val overlayShown = current != null && current != EmptyState.INSTANCE
    val wasShown = remember { mutableStateOf(false) }
    LaunchedEffect(overlayShown) {
        if (wasShown.value && !overlayShown) {
            withFrameNanos { }
            CanvasDrawer(apps, wasShown, lastFocused, tags, pending, 1).invoke(true)
        }
        wasShown.value = overlayShown
    }
    LaunchedEffect(pending.value) {
        val key = lastFocused.value
        if (pending.value && key != null) {
            withFrameNanos { }
            runCatching { getOrCreateState(tags, key).requestFocus() }
            pending.value = false
        }
    }
    // First focus on the first tile, also when the window's first focus went to the clock area before any key came
    // (before or after the apps came); a focused tile that went away gives the focus to its place; in move mode the
    // moved tile keeps it (PictureLoadJob).
    val keyed = remember { mutableStateOf(false) }
    LaunchedEffect(apps, query, topFocused.value) {
        if ((lastFocused.value == null || topFocused.value && !keyed.value) && apps.isNotEmpty()) {
            withFrameNanos { }
            openItem(apps, tags, 0)
        }
        PictureLoadJob(apps, current ?: EmptyState.INSTANCE, query, lastFocused, reopenIndex, tags).run(this)
    }
    // Move mode left (OK, Enter or Back cleared the moved tile): the new order is applied and editing ends
    // (SetupRefreshJob kind 1); the view model stored the order with each move.
    val leftMove = remember { mutableStateOf(false) }
    LaunchedEffect(editing, query) {
        if (vm is home.HomeViewModel) {
            app.settings.ScreenEffectJob(editing && query == null, vm, leftMove, apps, tags).invoke()
        }
    }
    Box(
        Modifier.fillMaxSize().onPreviewKeyEvent { event ->
            keyed.value = true
            if (event.type == KeyEventType.KeyUp && handled.value) {
                // The key whose press Home took: its release goes too.
                handled.value = false
                true
            } else if (keys.invoke(input.KeyEventWrapper.of(event)) == true) {
                if (event.type == KeyEventType.KeyDown) handled.value = true
                true
            } else {
                false
            }
        }
    ) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            ContentLayoutInvoker(
                apps, columns, focusedIndex, density, !overlayShown, scroll, current, focusedRow.intValue, scope, vm,
                query, topFocused.value, focusScale, context, PlaybackController.instance, listener,
                Widgets.visible.value, handled, openMenu, openApp, startScreensaver, openIntent, HomeLayoutFlags.current(),
                onBack, ShelfState.current(), lastFocused, now, topAlpha, labelAlpha, gridAlpha, bounds, dim, editing,
                editingState, topRequester, gridRequester, topFocused, paused, tags, controls, reopenIndex, pending,
                wasShown,
            ).invoke(ConstraintsScope(this), compose.runtime.AppComposer.wrap(currentComposer), 0)
        }
    }
}

/**
 * The shelf: the clock area and the rows of tiles, for the size of [layoutScope] (Java composable, called by
 * [ContentLayoutInvoker] inside HomeContent's BoxWithConstraints).
 *
 * [items] are the tiles in order, [focusedIndex] the focused tile (-1: none), [enabled] false while something covers
 * Home, [scroll] the rows' scroll (dp), [current] the current action, [query] the tile being moved, [topFocused] the
 * focus is above the rows, [focusScale] the focused tile's scale, [listener] hears the focus, [visible] Home is shown,
 * [handled] the key Home took, [openMenu] opens a tile's item menu, [openApp] opens a tile's app with its bounds,
 * [flags] the layout flags, [style] the tiles' look, [lastFocused] the focused key, [now] the clock, [topAlpha] the
 * clock area's alpha, [gridAlpha] the rows' alpha, [bounds] the focused tile's bounds, [dim] the dimming while
 * covered, [editing] move mode, [topRequester] the clock area's focus, [gridRequester] the rows' focus, [tags] the
 * tiles' focus requesters. The other states are Home's (KeyHandler, refocus) and ride along for its restart.
 */
@Suppress("UNUSED_PARAMETER")
fun ShelfContent(
    items: List<AppInfo>, columns: Int, focusedIndex: Int, density: Density, enabled: Boolean,
    scroll: Animatable<Float, AnimationVector1D>, current: Action?, focusedRow: Int, scope: CoroutineScope,
    vm: ViewModelState, query: String?, topFocused: Boolean, focusScale: Animatable<Float, AnimationVector1D>,
    context: Context, player: PlaybackController?, listener: ShelfListener, visible: Boolean,
    handled: MutableState<Boolean>, openMenu: Function1<*, *>, openApp: Function2<*, *, *>,
    startScreensaver: Function1<*, *>, openIntent: Function1<*, *>, flags: HomeLayoutFlags, onBack: Function0<*>,
    style: ShelfState, lastFocused: MutableState<String?>, now: State<LocalDateTime>,
    topAlpha: Animatable<Float, AnimationVector1D>, labelAlpha: Animatable<Float, AnimationVector1D>,
    gridAlpha: Animatable<Float, AnimationVector1D>, bounds: MutableState<Rect?>, dim: Animatable<Float, AnimationVector1D>,
    editing: Boolean, editingState: State<Boolean>, topRequester: FocusRequester, gridRequester: FocusRequester,
    topFocusedState: MutableState<Boolean>, paused: MutableState<Boolean>, tags: HashMap<String, Any?>,
    controls: MutableState<Boolean>, reopenIndex: MutableState<Int>, pending: MutableState<Boolean>,
    wasShown: MutableState<Boolean>, layoutScope: ConstraintsContentScope, composer: compose.runtime.AppComposer, changed: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val content: @Composable () -> Unit = {
        // Back on Home (the focus on a tile or the clock area) while nothing covers it and no tile moves: HomeBackAction.
        Box(Modifier.onKeyEvent { event ->
            if (event.key == Key.Back && event.type == KeyEventType.KeyUp && enabled && query == null) {
                HomeBackAction(scroll, focusedRow, focusedIndex, columns, onBack, controls, items, tags).invoke()
            }
            false
        }) {
            Shelf(
                items, columns, enabled, scroll, focusedRow, scope, query, topFocused, focusScale, listener, visible,
                openMenu as Function1<Any?, Any?>, openApp as Function2<Any?, Any?, Any?>, flags, style, lastFocused,
                now, topAlpha, labelAlpha, gridAlpha, bounds, dim, topRequester, gridRequester, tags, layoutScope,
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer.c, 0)
}

private val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
private val time12Format: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm")
private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)

@Composable
private fun Shelf(
    items: List<AppInfo>, columns: Int, enabled: Boolean, scroll: Animatable<Float, AnimationVector1D>,
    focusedRow: Int, scope: CoroutineScope, moving: String?, topFocused: Boolean,
    focusScale: Animatable<Float, AnimationVector1D>, listener: ShelfListener, visible: Boolean,
    openMenu: Function1<Any?, Any?>, openApp: Function2<Any?, Any?, Any?>, flags: HomeLayoutFlags, style: ShelfState,
    focusedKey: MutableState<String?>, clock: State<LocalDateTime>, topAlpha: Animatable<Float, AnimationVector1D>,
    labelAlpha: Animatable<Float, AnimationVector1D>, gridAlpha: Animatable<Float, AnimationVector1D>,
    focusedBounds: MutableState<Rect?>, dim: Animatable<Float, AnimationVector1D>, topRequester: FocusRequester,
    gridRequester: FocusRequester, tags: HashMap<String, Any?>, layoutScope: ConstraintsContentScope,
) {
    val columnCount = columns.coerceAtLeast(1)
    val metrics = flags.metrics(layoutScope.maxWidth.value, layoutScope.maxHeight.value, columnCount)
    val rowTotal = (items.size + columnCount - 1) / columnCount
    val animate = visible
    // The rows scroll so the focused row sits at its place; the clock area fades while rows above it cover it.
    LaunchedEffect(focusedRow, rowTotal, metrics.getMaxOffset()) {
        val target = metrics.computeCellX(focusedRow, rowTotal)
        if (animate) scroll.animateTo(target, tween(250)) else scroll.snapTo(target)
    }
    LaunchedEffect(focusedRow) { topAlpha.animateTo(if (focusedRow <= 0) 1f else 0f, tween(250)) }
    LaunchedEffect(items.isNotEmpty()) { gridAlpha.animateTo(if (items.isNotEmpty()) 1f else 0f, tween(300)) }
    LaunchedEffect(enabled) { dim.animateTo(if (enabled) 0f else 0.5f, tween(200)) }
    LaunchedEffect(focusedKey.value) {
        labelAlpha.snapTo(0f)
        scope.launch { focusScale.snapTo(1f); focusScale.animateTo(style.focusScale, tween(150)) }
        labelAlpha.animateTo(1f, tween(200))
    }
    Box(Modifier.fillMaxSize().clipToBounds().graphicsLayer { alpha = 1f - dim.value }) {
        TopArea(metrics, clock.value, flags.largeShelf, topFocused, topAlpha, topRequester, listener)
        Box(Modifier.fillMaxSize().focusRequester(gridRequester).graphicsLayer {
            alpha = gridAlpha.value
            translationY = -scroll.value * density
        }) {
            items.forEachIndexed { index, app ->
                val (x, y) = metrics.cellPosition(index, flags.rowOffset)
                val focused = focusedKey.value == app.key
                Tile(
                    app, index, index / columnCount, (x as units.BoxedDp).h, (y as units.BoxedDp).h, metrics.cellWidth,
                    metrics.spacing, focused, moving == app.key, style, focusScale, labelAlpha, focusedBounds,
                    tags, listener, openMenu, openApp, moving != null,
                )
            }
        }
    }
}

/** The clock and the date (with the battery and the weather) above the rows; focusable, so Up from the first row reaches it (KeyHandler: Up, OK). */
@Composable
private fun TopArea(
    metrics: GridMetrics, now: LocalDateTime, large: Boolean, focused: Boolean,
    alpha: Animatable<Float, AnimationVector1D>, requester: FocusRequester, listener: ShelfListener,
) {
    val time = now.format(if (FeatureFlags.clockHours.value == ClockHours.H12) time12Format else timeFormat)
    Column(
        Modifier
            .offset(metrics.paddingStart.dp, metrics.getStartOffset().dp)
            .height(xLargeSize.dp)
            .graphicsLayer { this.alpha = if (focused) 1f else alpha.value }
            .focusRequester(requester)
            .onFocusChanged { if (it.isFocused) listener.onTopFocused() }
            .focusable()
    ) {
        BasicText(time, style = TextStyle(color = Color.White, fontSize = if (large) 64.sp else 48.sp))
        // The date, then the battery and the weather widgets on its line.
        val small = TextStyle(color = Color(0xCCFFFFFF), fontSize = 18.sp)
        androidx.compose.foundation.layout.Row {
            BasicText(now.format(dateFormat), style = small)
            widgets.BatteryStatus(small, Modifier.padding(start = 16.dp))
            widgets.WeatherStatus(small, Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * One tile at ([x], [y]) dp, [width] x [height] dp: the app's tile face (AppMenuKt.AppTile), focusable through its
 * requester in [tags]. OK opens the app with the tile's bounds; Menu opens its item menu. In move mode the keys
 * are KeyHandler's and the moved tile is lifted.
 */
@Composable
private fun Tile(
    app: AppInfo, index: Int, row: Int, x: Float, y: Float, width: Float, height: Float, focused: Boolean,
    lifted: Boolean, style: ShelfState, focusScale: Animatable<Float, AnimationVector1D>,
    labelAlpha: Animatable<Float, AnimationVector1D>, focusedBounds: MutableState<Rect?>,
    tags: HashMap<String, Any?>, listener: ShelfListener, openMenu: Function1<Any?, Any?>,
    openApp: Function2<Any?, Any?, Any?>, moveMode: Boolean,
) {
    val requester = getOrCreateState(tags, app.key)
    val tileBounds = remember(app.key) { mutableStateOf<Rect?>(null) }
    Box(Modifier.offset(x.dp, y.dp).width(width.dp)) {
        Box(
            Modifier
                .size(width.dp, height.dp)
                .graphicsLayer {
                    val scale = if (focused) focusScale.value * (if (lifted) 1.05f else 1f) else 1f
                    scaleX = scale
                    scaleY = scale
                }
                .then(if (style.plate) Modifier.background(Color(0x66000000), RoundedCornerShape(10.dp)) else Modifier)
                .onGloballyPositioned {
                    tileBounds.value = it.boundsInWindow()
                    if (focused) focusedBounds.value = tileBounds.value
                }
                .focusRequester(requester)
                .onFocusChanged { if (it.isFocused) listener.onTileFocused(app, index, row) }
                .onKeyEvent { event ->
                    if (moveMode) return@onKeyEvent false
                    when (event.key.nativeKeyCode) {
                        NativeKeyEvent.KEYCODE_DPAD_CENTER, NativeKeyEvent.KEYCODE_ENTER,
                        NativeKeyEvent.KEYCODE_NUMPAD_ENTER -> {
                            if (event.type == KeyEventType.KeyUp) openApp.invoke(app, tileBounds.value)
                            true
                        }
                        NativeKeyEvent.KEYCODE_MENU -> {
                            if (event.type == KeyEventType.KeyUp) openMenu.invoke(app)
                            true
                        }
                        else -> false
                    }
                }
                .focusable()
        ) {
            AppMenuKt.AppTile(app, focused, Modifier.fillMaxSize(), compose.runtime.AppComposer.wrap(currentComposer), 0)
        }
        if (style.allNames || style.showLabels && focused) {
            BasicText(
                app.label,
                Modifier.align(Alignment.TopStart).padding(top = (height + 8f).dp)
                    .graphicsLayer { alpha = if (focused) labelAlpha.value else 0.8f },
                style = TextStyle(color = Color.White, fontSize = 16.sp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
