package app.wallpaper

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.compose.ui.focus.FocusRequester
import app.aerial.AppInfo
import settings.FeatureFlags
import system.Logs

/**
 * Ends a move on Home: the focus goes to the tile at [index] of [items] in their new order (clamped to the list),
 * through its requester in [positions] (keyed by the tile's key). A tile not placed yet keeps the focus where it is.
 */
fun applyOrder(items: List<*>, positions: HashMap<*, *>, index: Int) {
    if (items.isEmpty()) return
    val item = items[index.coerceIn(0, items.size - 1)]
    val key = (item as? AppInfo)?.key ?: item as? String ?: return
    val requester = positions[key] as? FocusRequester ?: return
    runCatching { requester.requestFocus() }
}

/** Whether the app runs on a TV (leanback, or a television UI mode); false while no context is known. */
fun isTvDevice(): Boolean {
    val context: Context = Logs.app ?: FeatureFlags.appContext ?: FeatureFlags.app ?: return false
    if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return true
    val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager ?: return false
    return uiMode.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
}
