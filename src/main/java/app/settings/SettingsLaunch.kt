package app.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The Settings key's launch through [open]: kind 0 hands it the system's network page (a page the device lacks
 * falls back to the settings home), any other kind the main page of the settings panel.
 */
class SettingsLaunch(
    @JvmField val context: Context,
    @JvmField val open: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind != 0) {
            open.invoke(state.Screen.Main)
            return
        }
        val page = if (kind == 0) Settings.ACTION_WIFI_SETTINGS else Settings.ACTION_SETTINGS
        val intent = Intent(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resolved = if (intent.resolveActivity(context.packageManager) != null) intent
        else Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        open.invoke(resolved)
    }
}
