package home

import aerial.guard.ActionKind
import aerial.guard.ActionRequest
import aerial.guard.AppScreen
import aerial.guard.AppSettingsIntentAction
import aerial.guard.AppsStateHandler
import aerial.guard.AppListMode
import aerial.guard.CancelAction
import aerial.guard.DispatchFunction
import aerial.guard.EmptyState
import aerial.guard.ItemAction
import aerial.guard.Page
import aerial.guard.PageDialog
import aerial.guard.ScreenState
import aerial.guard.ViewModelState
import android.content.Intent
import android.media.tv.TvContract
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.aerial.UpdateState
import app.aerial.AppInfo
import app.aerial.FolderRef
import app.launcher.ui.LauncherComposables
import app.settings.SettingsScreen
import app.wallpaper.AppMenuKt
import app.wallpaper.SelectionLambda
import app.wallpaper.HomeContent
import app.wallpaper.ViewModelLambda
import com.belsalor.launcher.MainActivity
import java.time.format.DateTimeFormatter
import look.Wallpaper
import settings.FeatureFlags
import state.Screen
import state.SettingsVariant
import system.InputSource

private val clockFormat = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The root of Home: the backdrop, then Home's content (app.wallpaper.HomeScreenKt.HomeContent:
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
    // The panel's Photos button (ScreenActionTask 6, 22) asks for it in its mode through the screen state.
    val screenState = vm.screen.value
    val overlay = screenState as? aerial.guard.SettingsScreen
    val menuOpen = action is ActionRequest && action.kind == null || overlay != null
    val closeAction = {
        vm.actionState.value = EmptyState.INSTANCE
        if (vm.screen.value is aerial.guard.SettingsScreen) vm.screen.value = null
    }
    val callbacks = remember(activity) { HomeCallbacks(activity) }
    LaunchedEffect(action) {
        // OK on the clock area while nothing waits: nothing is left to cancel.
        if (action is CancelAction) vm.actionState.value = EmptyState.INSTANCE
        // The TV-input key asks for the inputs: the settings panel opens on its input page.
        if (action is ActionRequest && action.kind == ActionKind.Inputs) {
            vm.actionState.value = EmptyState.INSTANCE
            vm.page.value = Screen.Inputs
        }
    }
    // The panel's buttons ask for its pages through the view model's screen state (ScreenActionTask); the
    // personalize overlay closes the panel.
    LaunchedEffect(screenState) {
        if (screenState is ScreenState) {
            vm.page.value = panelPage(screenState.screen)
            vm.screen.value = null
        }
        if (overlay != null) vm.page.value = MainPage
    }
    BackHandler(enabled = action != null && action != EmptyState.INSTANCE && page !is Screen) { closeAction() }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Wallpaper.current()?.let {
            Image(it, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
        HomeWallpaper()
        HomeFilm(activity)
        HomeLive()
        HomeContent(
            vm, callbacks.openApp, callbacks.openIntent, callbacks.openMenu, callbacks.startScreensaver,
            callbacks.onBack, compose.runtime.AppComposer.wrap(currentComposer), 0
        )
        if (page is Screen) {
            // The keys stay in the panel while it is open: the tiles under it take no focus. A page that gives the
            // focus to none of its rows (an empty input list) leaves it on the panel's first one.
            val panelFocus = remember { FocusRequester() }
            val panelHasFocus = remember { mutableStateOf(false) }
            LaunchedEffect(page) {
                repeat(3) { withFrameNanos { } }
                if (!panelHasFocus.value) runCatching { panelFocus.requestFocus() }
            }
            Box(
                Modifier.focusRequester(panelFocus).onFocusChanged { panelHasFocus.value = it.hasFocus }
                    .focusProperties { onExit = { cancelFocusChange() } }.focusGroup()
            ) {
                SettingsScreen.SettingsPanel(
                    true, page, vm, now, callbacks.openIntent, { vm.page.value = MainPage },
                    false, false, false, SettingsVariant.values()[0], compose.runtime.AppComposer.wrap(currentComposer), 0
                )
            }
        }
        // Home's menu: hidden apps (the hidden-apps page), the home lock (Kids mode: on at once, off after the PIN,
        // AppsStateHandler 3), the PIN (set or removed, AppsStateHandler 4), Kids mode (the settings panel with its
        // Kids button), the screensaver (150 ms after the menu closes, MainActivityTask 1), the update once one is known
        // (it runs as the panel's install button does, FontPreloader 0).
        // With the focus in the menu, Menu still toggles it off as it does on Home (KeyHandler): at its release, so
        // that no part of the press reaches the tile that takes the focus back.
        Box(Modifier.onPreviewKeyEvent { event ->
            (menuOpen && event.key == Key.Menu).also { if (it && event.type == KeyEventType.KeyUp) closeAction() }
        }) {
            LauncherComposables.HomeScreen(
                menuOpen, overlay?.mode ?: AppListMode.Default, closeAction, vm.hiddenList.value.size,
                { closeAction(); vm.dialog.value = PageDialog(Page.HiddenApps) }, AppsStateHandler(vm, 3),
                { closeAction(); aerial.guard.MainActivityTask(1, activity).invoke() }, AppsStateHandler(vm, 4),
                { closeAction(); vm.page.value = Screen.Main },
                if (update.UpdateFlags.available.value) UpdateState.UpdateAvailable else UpdateState.Current,
                { closeAction(); app.settings.ContextTask(activity, 0).invoke() },
                { shown: Any? -> if (shown == false && menuOpen) closeAction() }, false, compose.runtime.AppComposer.wrap(currentComposer), 0
            )
        }
        AppMenu(activity, action as? ItemAction, closeAction)
        // The hidden apps (the panel's entry, or hiding the last app): OK on a card shows that app on Home again.
        AppMenuKt.UnhideSheet(
            vm.dialog.value == PageDialog(Page.HiddenApps), vm.hiddenList.value,
            { item: Any? -> if (item is AppInfo) ViewModelState.setAppFlag(vm, item.key, true) },
            { vm.dialog.value = null }, compose.runtime.AppComposer.wrap(currentComposer), 0
        )
        if (vm.screensaver.value) Screensaver(disableAnimations)
    }
}

/**
 * The tile's action menu (AppMenuKt.AppActionMenu) while the view model's action is the
 * ItemAction of an app on Home; with no such app it hides. Its entries go to the view model's and the activity's
 * handlers: move mode, hide (AppsStateHandler), app info and uninstall (AppSettingsIntentAction), boot target
 * (set or clear), device kind and folder name (ViewModelLambda), folders (a new one named by the first of the
 * folder names, an existing one, out of its folder, ungroup), icon reload. An app in a folder gets the entry that
 * takes it out.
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
    val inFolder = app != null && vm.appStore.folders.any { app.key in it.appKeys }
    val folderNames = LocalContext.current.resources.getStringArray(com.belsalor.launcher.R.array.folder_names)
    AppMenuKt.AppActionMenu(
        app, null, inFolder, ArrayList(vm.appStore.folders),
        { item: Any? -> close(); vm.focusedItem.value = item; vm.isEditing.value = true },
        hide, intent(0), intent(1), hide,
        { _: Any? -> close(); aerial.guard.ScreenActionTask(vm, 0).invoke() },
        // Sets the boot target, or clears it when the app is the boot target already (SelectionLambda kind 4).
        { item: Any? ->
            close()
            if (item is AppInfo) SelectionLambda(vm, action, 4).invoke(item.key)
        },
        ViewModelLambda(vm, action, 0),
        { item: Any?, folder: Any? -> close(); if (item is AppInfo) vm.addToFolder(item.key, folder as FolderRef?, folderNames.first()) },
        { item: Any? -> close(); if (item is AppInfo) vm.addToFolder(item.key, null, null) },
        { folder: Any?, name: Any? -> if (folder is FolderRef) ViewModelLambda(vm, action, 1).invoke(folder.id, name) else close() },
        { folder: Any? -> close(); if (folder is FolderRef) vm.ungroup(folder.id) }, close,
        compose.runtime.AppComposer.wrap(currentComposer), 0
    )
}

/** The settings panel's page for a screen the panel's buttons ask for. */
internal fun panelPage(screen: AppScreen): Screen = when (screen) {
    AppScreen.Main -> Screen.Main
    AppScreen.Inputs -> Screen.Inputs
    AppScreen.InputSettings -> Screen.Devices
    AppScreen.Update -> Screen.About
    AppScreen.Setup -> Screen.Accessibility
}

/**
 * What Home's content hands back to the activity: open a tile's app with its bounds (MainActivity.launchApp), open a
 * system page, a page of the settings panel (the Settings key) or a TV input (the panel's input picker), select a
 * tile for its menu (Menu on a tile: the view model's action becomes the tile's ItemAction), start the screensaver, and
 * Back on the first row when the setting asks for the screensaver (HomeBackAction): it starts as the idle timer does.
 */
private class HomeCallbacks(activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    val openApp = DispatchFunction(
        2, activity, MainActivity::class.java, "launchApp",
        "launchApp(Lapp/aerial2/AppInfo;Landroidx/compose/ui/geometry/Rect;)V", 0, 0, 4,
    ) as (AppInfo, Rect?) -> Unit
    val openIntent: (Any?) -> Unit = { target ->
        when (target) {
            is Intent -> activity.launchIntent(target)
            is Screen -> activity.viewModel.page.value = target
            is InputSource -> activity.openInputIntent(
                Intent(Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(target.id))
            )
        }
    }
    val openMenu: (Any?) -> Unit = { app ->
        if (app is AppInfo) activity.viewModel.actionState.value = ItemAction(app.key, app.details?.id)
    }
    val startScreensaver: (Any?) -> Unit = { fromSettings -> activity.startScreensaver(fromSettings == true) }
    val onBack: () -> Unit = aerial.guard.MainActivityAction(4, activity)::run
}

/**
 * The screensaver over Home: the backdrop dimmed with the clock (the photos in Photos mode, the user's films in My videos
 * mode); any key ends it (MainActivity).
 */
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
        if (media.MediaSourceRepository.currentMode() == screensaver.ScreensaverMode.Photos) PhotoSlideshow()
        if (media.MediaSourceRepository.currentMode() == screensaver.ScreensaverMode.Videos) ScreensaverFilms()
        BasicText(
            now.format(clockFormat),
            Modifier.align(Alignment.BottomEnd).padding(48.dp),
            style = TextStyle(color = Color.White, fontSize = 56.sp)
        )
    }
}
