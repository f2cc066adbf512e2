package com.belsalor.launcher.ui.wallpaper

import compose.runtime.AppComposer
import aerial.guard.AppListMode
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import app.wallpaper.CityListScreen
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.aerial.UpdateState
import app.launcher.ui.LauncherComposables
import com.belsalor.launcher.R

/**
 * The Home overlay's panel (a composable lambda of one Boolean: whether it is the shown copy): a sheet at the end
 * side with the hidden apps (and their [count]), the screensaver start, Kids mode, the home lock ([onHomeLock] with
 * the state it asks for: locked is Kids mode, only the allowed apps open), the PIN ([onPin]: true sets one, false removes it), the update when one is available
 * ([homeStatus]), the status group (OptionRow: the app's version, whose button runs [onUpdate] and scrolls the panel
 * back to its top, and the update state's tone), the personalize groups ([PersonalizeGroups]) with the weather city picker (CityListScreen) they open, and the phone-remote card with the address and QR
 * code that PanelLoadEffect loaded. The first entry takes [requester], which the overlay focuses once it has settled.
 */
class PanelContent(
    @Suppress("unused") private val mode: AppListMode, private val onHomeLock: Function1<*, *>,
    private val count: Int, private val onHiddenApps: Function0<*>, private val requester: FocusRequester,
    private val onStartScreensaver: Function0<*>, private val context: Context,
    private val onPin: Function1<*, *>, private val onKids: Function0<*>,
    private val homeStatus: UpdateState, private val onUpdate: Function0<*>,
    private val address: MutableState<Any?>, private val qrCode: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(shown: Any?, composer: Any?, changed: Any?): Any? {
        app.launcher.ui.runComposable(composer) {
            val cityPicker = remember { mutableStateOf(false) }
            val scroll = rememberScrollState()
            val statusScope = rememberCoroutineScope()
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
                Column(
                    Modifier.width(LauncherComposables.SHEET_WIDTH.dp).fillMaxHeight()
                        .background(Color(theme.Palette.panelBackground.toULong()))
                        .let { compose.PressHelpers.consumeTaps(it) }
                        .verticalScroll(scroll)
                        .padding(start = LauncherComposables.SHEET_INSET.dp, top = 36.dp, bottom = 36.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    val c = AppComposer.wrap(currentComposer)
                    val hidden = ui.TextComposables.resourceString(R.string.hidden_apps_title, c)
                    LauncherComposables.PrimaryButton(if (count > 0) "$hidden ($count)" else hidden, onHiddenApps,
                        requester, c, 0, 0)
                    LauncherComposables.PrimaryButton(ui.TextComposables.resourceString(R.string.screensaver_title, c), onStartScreensaver, null, c, 0, 8)
                    LauncherComposables.PrimaryButton(ui.TextComposables.resourceString(R.string.settings_kids_title, c), onKids, null, c, 0, 8)
                    @Suppress("UNCHECKED_CAST")
                    val homeLock = onHomeLock as Function1<Any?, Any?>
                    val locked = prefs.KidsMode.enabledState.value
                    LauncherComposables.PrimaryButton(
                        ui.TextComposables.resourceString(if (locked) R.string.overlay_unlock_home else R.string.overlay_lock_home, c),
                        { homeLock.invoke(!locked) }, null, c, 0, 8
                    )
                    @Suppress("UNCHECKED_CAST")
                    val pin = onPin as Function1<Any?, Any?>
                    val pinSet = settings.FeatureFlags.pin() != null
                    LauncherComposables.PrimaryButton(
                        ui.TextComposables.resourceString(if (pinSet) R.string.overlay_remove_pin else R.string.overlay_set_pin, c),
                        { pin.invoke(!pinSet) }, null, c, 0, 8
                    )
                    if (homeStatus == UpdateState.UpdateAvailable) {
                        LauncherComposables.PrimaryButton(ui.TextComposables.resourceString(R.string.settings_update_title, c), onUpdate, null, c, 0, 8)
                    }
                    val tone = if (homeStatus == UpdateState.UpdateAvailable) model.StatusTone.Active else model.StatusTone.Normal
                    Group(c, 1893500005, app.launcher.ui.OptionRow(tone, statusScope, scroll, onUpdate))
                    PersonalizeGroups(context, onStartScreensaver) { cityPicker.value = true }
                    LauncherComposables.NetworkStatusCard(address.value as String?, qrCode.value as ImageBitmap?, c, 0)
                }
                // The weather city picker over the whole screen: the chosen city's name is shown selected, the
                // first city takes the focus; while a city is looked up the picker says so.
                val scope = rememberCoroutineScope()
                val firstCity = remember { FocusRequester() }
                val chosenCity = remember {
                    mutableStateOf<Any?>(weather.WeatherApi.prefs.takeIf { it.getBoolean("chosen", false) }?.getString("name", null))
                }
                val searching = remember { mutableStateOf<Any?>(false) }
                AnimatedVisibility(cityPicker.value, enter = fadeIn(), exit = fadeOut()) {
                    CityListScreen({ cityPicker.value = false }, firstCity, scope, chosenCity, searching)
                        .invoke(transitions.VisibilityScope(this), AppComposer.wrap(currentComposer), 0)
                }
                LaunchedEffect(cityPicker.value) {
                    if (cityPicker.value) {
                        withFrameNanos { }
                        runCatching { firstCity.requestFocus() }
                    }
                }
            }
        }
        return Unit
    }
}
