package com.belsalor.launcher.ui.wallpaper

import compose.runtime.AppComposer
import android.content.Context
import android.view.KeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.launcher.ui.BooleanContent
import app.launcher.ui.LauncherComposables
import app.launcher.ui.SettingsGroup
import app.launcher.ui.WallpaperSettings
import app.wallpaper.StatelessCallback
import app.wallpaper.SettingsContentLambda
import com.belsalor.launcher.R
import settings.FeatureFlags
import settings.UiSoundsKind

/**
 * The personalize groups under the Home overlay's entries, each its group content in a
 * [LauncherComposables.StatusBanner] (the Group: a column that hands its content the note, shown under it while a
 * row has focus): Home's layout (SettingsGroup), the screensaver (WallpaperSettings 0, whose mode chips start the
 * screensaver from their trailing card with [onStartScreensaver]), the wallpaper motion, the photo interval, the
 * clock and the look (SettingsContentLambda 3 to 6), the weather location (SettingsContentLambda 7: its row takes the
 * focus and OK on it opens the city picker with [openCityPicker]), the films-in-apps choice (WallpaperSettings 1) and
 * the UI sounds (their chooser stores the kind through StatelessCallback 13). Under the screensaver group, the
 * wallpaper and screensaver sources (BooleanContent: LauncherComposables.MediaSourceSection, whose tiles select a
 * source; it asks for no focus, as the overlay's first entry takes it).
 */
@Composable
internal fun PersonalizeGroups(context: Context, onStartScreensaver: Function0<*>, openCityPicker: () -> Unit) {
    val c = AppComposer.wrap(currentComposer)
    // The Previews row's button steps through the counts the TV's preview row offers.
    val nextPreviewCount = {
        FeatureFlags.previewApps.setCount(if (FeatureFlags.previewApps.getCount() >= 13) 0 else FeatureFlags.previewApps.getCount() + 1)
    }
    val chooseLabels = { on: Any? -> FeatureFlags.setShowLabels(on as Boolean) }
    Group(c, 1893500001, SettingsGroup(chooseLabels, FeatureFlags.previewApps.getCount(), nextPreviewCount, null))
    Group(c, 1893500002, WallpaperSettings(onStartScreensaver, context))
    BooleanContent(0, false).invoke(c, 0)
    for (kind in 3..6) Group(c, 1893500000 + kind * 16, SettingsContentLambda(kind))
    Box(Modifier.onKeyEvent { event ->
        val ok = event.key.nativeKeyCode.let { it == KeyEvent.KEYCODE_DPAD_CENTER || it == KeyEvent.KEYCODE_ENTER }
        if (ok && event.type == KeyEventType.KeyUp) openCityPicker()
        ok
    }.focusable()) { Group(AppComposer.wrap(currentComposer), 1893500000 + 7 * 16, SettingsContentLambda(7)) }
    Group(c, 1893500003, WallpaperSettings({ _: Any? -> Unit }, { Unit }))
    val sounds = listOf(Pair(UiSoundsKind.Off, R.string.common_off), Pair(UiSoundsKind.System, R.string.screensaver_system),
        Pair(UiSoundsKind.Aerial, R.string.screensaver_aerial))
    Group(c, 1893500004, { _: Any?, note: Any?, rc: Any?, _: Any? ->
        LauncherComposables.ValueSelector(R.string.ui_sounds_title, null, note as Function1<*, *>, sounds, FeatureFlags.uiSoundsKind.value,
            StatelessCallback(13), true, null, rc as AppComposer, 0, 128)
    })
}

internal fun Group(c: AppComposer, key: Int, content: Any) {
    c.startReplaceGroup(key)
    LauncherComposables.StatusBanner(null, lambdas.RememberedLambdas.rememberComposableLambda(key, content, c), c, 0, 1)
    c.endNodeOrReplaceGroup(false)
}
