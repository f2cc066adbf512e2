package home

import aerial.guard.AppListMode
import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aerial.ScopeUpdater
import app.aerial2.AppInfo
import app.launcher.ui.LauncherComposables
import app.settings.SettingsScreen
import app.wallpaper.AppMenuKt
import apps.TileSize
import com.belsalor.launcher.MainActivity
import java.time.format.DateTimeFormatter
import look.Wallpaper
import state.Screen
import state.SettingsVariant

private val clockFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The root of Home: the backdrop, the clock and the row of app tiles; the settings panel while the
 * view model's page is one of its pages; the personalize overlay (Menu key); the screensaver while
 * the view model shows it.
 */
@Composable
fun HomeScreen(activity: MainActivity, disableAnimations: Boolean) {
    val vm = activity.viewModel
    val now = ClockReceiver.now.value
    val page = vm.page.value
    var personalize by remember { mutableStateOf(false) }
    val tileWidth = with(LocalDensity.current) { TileSize.width.toDp() }
    val tileHeight = with(LocalDensity.current) { TileSize.height.toDp() }
    Box(
        Modifier.fillMaxSize().background(Color.Black).onPreviewKeyEvent { event ->
            if (event.type != KeyEventType.KeyDown || page != MainPage) return@onPreviewKeyEvent false
            when (event.key.nativeKeyCode) {
                KeyEvent.KEYCODE_SETTINGS -> {
                    vm.page.value = Screen.values()[0]
                    true
                }
                KeyEvent.KEYCODE_MENU -> {
                    personalize = !personalize
                    true
                }
                else -> false
            }
        }
    ) {
        Wallpaper.current()?.let {
            Image(it, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
        BasicText(
            now.format(clockFormat),
            Modifier.align(Alignment.TopEnd).padding(32.dp),
            style = TextStyle(color = Color.White, fontSize = 40.sp)
        )
        Column(
            Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            val apps: List<AppInfo> = vm.getApps()
            LazyRow(
                contentPadding = PaddingValues(horizontal = 48.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(apps, key = { it.key }) { app ->
                    AppTileItem(activity, app, Modifier.size(tileWidth, tileHeight))
                }
            }
        }
        if (page is Screen) {
            SettingsScreen.SettingsPanel(
                true, page, vm, now, { screen: Any? -> vm.page.value = screen as Screen }, { vm.page.value = MainPage },
                false, false, false, SettingsVariant.values()[0], A.v_2.wrap(currentComposer), 0
            )
        }
        LauncherComposables.HomeScreen(
            personalize, AppListMode.values()[0], { personalize = false }, vm.getApps().size,
            { personalize = false }, { _: Any? -> }, { personalize = false; activity.startScreensaver(true) },
            { _: Any? -> }, { personalize = false }, ScopeUpdater.values()[0], { personalize = false },
            { shown: Any? -> if (shown == false) personalize = false }, false, A.v_2.wrap(currentComposer), 0
        )
        if (vm.screensaver.value) Screensaver(disableAnimations)
    }
}

/** One app tile: the tile face of the first commit, focusable, opening the app with its bounds. */
@Composable
private fun AppTileItem(activity: MainActivity, app: AppInfo, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    var bounds by remember { mutableStateOf<Rect?>(null) }
    Box(
        modifier
            .onGloballyPositioned { bounds = it.boundsInWindow() }
            .onFocusChanged { focused = it.isFocused }
            .onKeyEvent { event ->
                val select = event.key.nativeKeyCode.let {
                    it == KeyEvent.KEYCODE_DPAD_CENTER || it == KeyEvent.KEYCODE_ENTER || it == KeyEvent.KEYCODE_NUMPAD_ENTER
                }
                if (select && event.type == KeyEventType.KeyUp) activity.launchApp(app, bounds)
                select
            }
            .focusable()
    ) {
        AppMenuKt.AppTile(app, focused, Modifier.fillMaxSize(), A.v_2.wrap(currentComposer), 0)
    }
}

/** The screensaver over Home: the backdrop dimmed with the clock; any key ends it (MainActivity). */
@Composable
private fun Screensaver(disableAnimations: Boolean) {
    val now = ClockReceiver.now.value
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Wallpaper.current()?.let {
            Image(
                it, contentDescription = null, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().alpha(0.5f)
            )
        }
        BasicText(
            now.format(clockFormat),
            Modifier.align(Alignment.BottomEnd).padding(48.dp),
            style = TextStyle(color = Color.White, fontSize = 56.sp)
        )
    }
}
