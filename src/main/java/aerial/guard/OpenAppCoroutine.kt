/*
 * A suspend lambda with two modes, picked by which public constructor built it. Kind 0 opens an
 * app. It resolves a launch intent and label, waits on SuspendTask if that fails, and may wait on
 * ActivityCoroutine when offline. It then records boot timing in the "system" preferences, flags
 * the activity and launches the app. Kind 1 updates a photo slot: with no photo it fades out and
 * clears the current image; with a photo it loads it on Dispatchers.Default and runs
 * PhotoTransition.
 */
package aerial.guard

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.belsalor.launcher.MainActivity
import diagnostics.AppLog
import system.Boot
import diagnostics.NetworkMonitor
import diagnostics.LinkKind
import images.LoadedImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import photos.Photo
import shared.SuspendTask
import ui.PhotoLoader
import ui.PhotoScreen
import ui.PhotoTransition

/**
 * The primary constructor is private. Each public constructor fills only the fields its branch
 * reads and leaves the rest null, so the !! in invoke depends on the right constructor being used.
 */
class OpenAppCoroutine private constructor(
    val kind: Int,
    val packageName: String?,
    val appName: String?,
    val activity: MainActivity?,
    val source: String?,
    val photo: Photo?,
    val progress: Animatable<Float, AnimationVector1D>?,
    val image: MutableState<LoadedImage?>?,
    val fade: Animatable<Float, AnimationVector1D>?,
    val screen: PhotoScreen?,
    val option: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds kind 1, the photo mode, with no app fields.
     */
    constructor(
        photo: Photo?,
        progress: Animatable<Float, AnimationVector1D>,
        image: MutableState<LoadedImage?>,
        option: Boolean,
        fade: Animatable<Float, AnimationVector1D>,
        screen: PhotoScreen,
    ) : this(1, null, null, null, null, photo, progress, image, fade, screen, option)

    /**
     * Builds kind 0, the app-opening mode, with no photo or animation fields.
     */
    constructor(
        packageName: String?,
        appName: String?,
        activity: MainActivity,
        source: String,
        option: Boolean,
    ) : this(0, packageName, appName, activity, source, null, null, null, null, null, option)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val activity = activity!!
                // Tries the leanback (TV) launch intent first, then the regular one. Any
                // exception, such as getApplicationInfo not finding the package, yields null.
                var app: Pair<String, Intent>? = if (packageName != null) {
                    val packageName: String = packageName
                    runCatching {
                        var launchIntent = activity.packageManager.getLeanbackLaunchIntentForPackage(packageName)
                        if (launchIntent == null) {
                            launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
                        }
                        val intent = launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        if (intent != null) {
                            val label = activity.packageManager
                                .getApplicationLabel(activity.packageManager.getApplicationInfo(packageName, 0))
                                .toString()
                            Pair(label, intent)
                        } else {
                            null
                        }
                    }.getOrNull()
                } else {
                    null
                }
                if (app == null) {
                    // Reached when packageName is null or the lookup failed. A result of null
                    // after 30 s ends the open with only a log line.
                    app = withTimeoutOrNull(30000L, SuspendTask(appName, activity, packageName, 2)) as Pair<String, Intent>?
                    if (app == null) {
                        AppLog.d(source + ": " + (appName ?: packageName) + " not listed; not opening it")
                        return
                    }
                }
                // Only when no appName was given and the link is Offline. This waits up to 20 s;
                // its result is ignored, and the open goes ahead either way.
                if (appName == null && NetworkMonitor.current(activity).status == LinkKind.Offline) {
                    withTimeoutOrNull(20000L, ActivityCoroutine(activity, 0))
                }
                AppLog.d(source + ": opening " + app.first + ", what the TV starts on")
                val sharedPreferences = activity.getSharedPreferences("system", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                // boot_open_boot is the wall-clock time of boot, found by subtracting elapsed time
                // from now. boot_open_asleep is time spent in deep sleep, for example 120000
                // elapsed minus 90000 uptime gives 30000 ms.
                editor.putLong("boot_open_elapsed", SystemClock.elapsedRealtime())
                    .putLong("boot_open_boot", System.currentTimeMillis() - SystemClock.elapsedRealtime())
                    .putLong("boot_open_asleep", SystemClock.elapsedRealtime() - SystemClock.uptimeMillis())
                    .putString("boot_open_boot_id", Boot.bootId())
                // commit writes synchronously before launchApp runs. Its boolean result is not
                // checked.
                editor.commit()
                // Both fields are set on the activity before launchApp, so they are already in
                // place when the app starts.
                activity.bootOpened = true
                activity.bootOpenedAt = SystemClock.uptimeMillis()
                activity.launchApp(app.second)
                // Needs both option and a non-null appName. It posts ActivityTask(0) on the main
                // thread 4 s after the launch.
                if (option && appName != null) {
                    Handler(Looper.getMainLooper()).postDelayed(ActivityTask(0, activity), 4000L)
                }
            }
            else -> {
                val progress = progress!!
                val image = image!!
                // With no photo, the fade-out runs only if an image is showing. coroutineScope
                // waits for it to finish before image is cleared.
                if (photo == null) {
                    if (image.value != null) {
                        coroutineScope(SuspendTask(fade, progress, 5))
                        image.value = null
                    }
                    return
                }
                // Resets progress at once, without animation, before loading starts.
                progress.snapTo(0.0f)
                // A null load keeps the old image, and progress stays at 0.
                val loaded = withContext(Dispatchers.Default, PhotoLoader(photo, 0)) as LoadedImage?
                if (loaded != null) {
                    image.value = loaded
                    coroutineScope(PhotoTransition(option, fade, progress, screen))
                }
            }
        }
    }
}
