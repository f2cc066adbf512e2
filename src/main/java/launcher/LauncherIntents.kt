package launcher

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.ui.Modifier
import device.DeviceProfile
import device.ProfileCache
import diagnostics.BrightnessReading
import org.json.JSONObject

/**
 * One holder for the Home intent, the dream dismissal, the device profile (stored in prefs
 * "system" under `device_profile`, resolved once into [ProfileCache]), and the Compose modifier materializer of the
 * inlined layouts.
 */
object LauncherIntents {
    /** The Home intent, aimed at this launcher so the system does not ask which Home to use. */
    @JvmStatic
    fun homeIntent(context: Context): Intent =
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * Ends a system dream that is still over the launcher: the launcher's task is moved to the front (which covers
     * the dream's own task) and the screen is asked to stay on. No Home or MAIN intent is sent, so the launcher's
     * own screensaver that follows is not reset.
     */
    @JvmStatic
    fun dismissDream(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 27) activity.setTurnScreenOn(true)
        runCatching {
            activity.getSystemService(ActivityManager::class.java)?.moveTaskToFront(activity.taskId, 0)
        }
    }

    /** The profile in use and where it came from, resolved once. */
    @JvmStatic
    fun current(context: Context): DeviceProfile.Resolved {
        ProfileCache.cached?.let { return it }
        val stored = context.getSharedPreferences("system", Context.MODE_PRIVATE).getString("device_profile", null)
        val resolved = stored?.let { text ->
            runCatching { DeviceProfile.Resolved("stored", DeviceProfile.fromJson(DeviceProfile.Builder(JSONObject(text)).build())) }
                .getOrNull()
        } ?: DeviceProfile.Resolved("built-in", DeviceProfile.builtIn())
        ProfileCache.cached = resolved
        return resolved
    }

    @JvmStatic
    fun profileOf(context: Context): DeviceProfile = current(context).value

    /** The profile in use, to be printed. */
    @JvmStatic
    fun describe(context: Context): DeviceProfile.Builder = DeviceProfile.Builder(profileOf(context).toJson())

    /** A profile given as JSON; `build()` throws when it is not a valid profile. */
    @JvmStatic
    fun profileFrom(json: JSONObject): DeviceProfile.Builder = DeviceProfile.Builder(json)

    /** Whether the brightness read by the last [BrightnessReading.lookup] is above the setting's normal top. */
    @JvmStatic
    fun brightnessBoosted(): Boolean? = BrightnessReading.boosted

    /** ComposedModifierKt.materializeModifier, for the Java layouts that inlined it. */
    @JvmStatic
    fun materialize(composer: compose.runtime.AppComposer, modifier: Modifier): Modifier = compose.ComposedModifiers.materializeModifier(composer, modifier)
}
