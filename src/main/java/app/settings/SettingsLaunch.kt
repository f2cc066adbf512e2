package app.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens a page of the system settings through [open], which starts the intent it is given: kind 0 the network
 * page, any other kind the settings home. A page the device lacks falls back to the settings home.
 */
class SettingsLaunch(
    @JvmField val context: Context,
    @JvmField val open: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val page = if (kind == 0) Settings.ACTION_WIFI_SETTINGS else Settings.ACTION_SETTINGS
        val intent = Intent(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resolved = if (intent.resolveActivity(context.packageManager) != null) intent
        else Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        open.invoke(resolved)
    }
}
