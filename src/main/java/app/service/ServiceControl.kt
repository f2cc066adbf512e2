package app.service

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/** Turns the app's Home Guard service component on or off. */
object ServiceControl {
    const val GUARD_SERVICE = "com.belsalor.launcher.guard.HomeGuardService"

    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        val component = ComponentName(context.packageName, GUARD_SERVICE)
        val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_DEFAULT else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        context.packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
    }
}
