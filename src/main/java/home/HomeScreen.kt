package home

import aerial.guard.ActionRequest
import aerial.guard.AppSettingsIntentAction
import aerial.guard.AppsStateHandler
import aerial.guard.AppListMode
import aerial.guard.CancelAction
import aerial.guard.EmptyState
import aerial.guard.ItemAction
import aerial.guard.ViewModelState
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aerial.ScopeUpdater
import app.aerial2.AppInfo
import app.launcher.ui.LauncherComposables
import app.settings.SettingsScreen
import app.wallpaper.AppMenuKt
import app.wallpaper.HomeContent
import app.wallpaper.ViewModelLambda
import com.belsalor.launcher.MainActivity
import java.time.format.DateTimeFormatter
import look.Wallpaper
import settings.FeatureFlags
import state.Screen
import state.SettingsVariant

private val clockFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The root of Home: the backdrop, then Home's content of the first commit (app.wallpaper.HomeScreenKt.HomeContent:
 * the clock area and the rows of tiles, focus, OK opens the app, Menu opens the tile's menu, the remote keys of
 * KeyHandler); the settings panel while the view model's page is one of its pages; Home's menu panel while the
 * view model's action asks for it (Menu, or Up from the clock area); the screensaver while the view model shows it.
 */
@Composable
fun HomeScreen(activity: MainActivity, disableAnimations: Boolean) {
    val vm = activity.viewModel
    val now = ClockReceiver.now.value
    val page = vm.page.value
    val action = vm.actionState.value
    // Menu (or Up from the clock area) asks for Home's menu panel; Menu again closes it (KeyHandler).
    val menuOpen = action is ActionRequest && action.kind == null
    val closeAction = { vm.actionState.value = EmptyState.INSTANCE }
    val callbacks = remember(activity) { HomeCallbacks(activity) }
    LaunchedEffect(action) {
        // OK on the clock area while nothing waits: nothing is left to cancel.
        if (action is CancelAction) vm.actionState.value = EmptyState.INSTANCE
    }
    BackHandler(enabled = action != null && action != EmptyState.INSTANCE && page !is Screen) { closeAction() }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Wallpaper.current()?.let {
            Image(it, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
        HomeContent(
            vm, callbacks.openApp, callbacks.openIntent, callbacks.openMenu, callbacks.startScreensaver,
            callbacks.onBack, A.v_2.wrap(currentComposer), 0
        )
        if (page is Screen) {
            SettingsScreen.SettingsPanel(
                true, page, vm, now, { screen: Any? -> vm.page.value = screen as Screen }, { vm.page.value = MainPage },
                false, false, false, SettingsVariant.values()[0], A.v_2.wrap(currentComposer), 0
            )
        }
        LauncherComposables.HomeScreen(
            menuOpen, AppListMode.values()[0], closeAction, vm.getApps().size,
            closeAction, { _: Any? -> }, { closeAction(); activity.startScreensaver(true) },
            { _: Any? -> }, closeAction, ScopeUpdater.values()[0], closeAction,
            { shown: Any? -> if (shown == false && menuOpen) closeAction() }, false, A.v_2.wrap(currentComposer), 0
        )
        AppMenu(activity, action as? ItemAction, closeAction)
        if (vm.screensaver.value) Screensaver(disableAnimations)
    }
}

/**
 * The tile's action menu of the first commit (AppMenuKt.AppActionMenu) while the view model's action is the
 * ItemAction of an app on Home; with no such app it hides. Its entries go to the view model's and the activity's
 * handlers: move mode, hide (AppsStateHandler), app info and uninstall (AppSettingsIntentAction), boot target,
 * device kind and name (ViewModelLambda), icon reload.
 */
@Composable
private fun AppMenu(activity: MainActivity, action: ItemAction?, close: () -> Unit) {
    val vm = activity.viewModel
    val app = action?.let { vm.findApp(it.item) }
    val hide = { item: Any? ->
        close()
        if (item is AppInfo) AppsStateHandler(vm, 2).invoke(item.key)
    }
    val intent = { kind: Int -> { item: Any? -> close(); if (item is AppInfo) AppSettingsIntentAction(kind, activity).invoke(item.packageName) } }
    AppMenuKt.AppActionMenu(
        app, null, false, ArrayList(vm.appStore.folders),
        { item: Any? -> close(); vm.focusedItem.value = item; vm.isEditing.value = true },
        hide, intent(0), intent(1), hide,
        { _: Any? -> close(); vm.reloadHome() },
        { item: Any? -> close(); if (item is AppInfo) ViewModelState.setDefaults(vm, item.key, null, 2) },
        ViewModelLambda(vm, action, 0), { _: Any?, _: Any? -> close() }, { _: Any? -> close() },
        ViewModelLambda(vm, action, 1), { _: Any? -> close() }, close,
        A.v_2.wrap(currentComposer), 0
    )
}

/**
 * What Home's content hands back to the activity: open a tile's app with its bounds (MainActivity.launchApp), open a
 * system page (the Settings key), select a tile for its menu (Menu on a tile: the view model's action becomes the
 * tile's ItemAction), start the screensaver, and a Back nothing on Home took (starts the screensaver when the
 * setting asks for it).
 */
private class HomeCallbacks(activity: MainActivity) {
    val openApp: (AppInfo, Rect?) -> Unit = { app, bounds -> activity.launchApp(app, bounds) }
    val openIntent: (Any?) -> Unit = { intent -> if (intent is Intent) activity.launchIntent(intent) }
    val openMenu: (Any?) -> Unit = { app ->
        if (app is AppInfo) activity.viewModel.actionState.value = ItemAction(app.key, app.details?.id)
    }
    val startScreensaver: (Any?) -> Unit = { fromSettings -> activity.startScreensaver(fromSettings == true) }
    val onBack: () -> Unit = {
        if (FeatureFlags.backStartsScreensaver.value && activity.viewModel.isScreensaverEnabled()) {
            activity.startScreensaver(false)
        }
    }
}

/** The screensaver over Home: the backdrop dimmed with the clock; any key ends it (MainActivity). */
@Composable
internal fun Screensaver(disableAnimations: Boolean) {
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
