/*
 * Builds suspending blocks with a CoroutineScope receiver, each handed back as a lambda for a
 * caller to launch. The blocks load home status, wait for an activity value, export or download
 * tiles, run paired animations, apply or collect wallpapers, vet and install updates, and chain
 * jobs and flows. Each block works through its captured arguments: it writes results into the
 * passed MutableState objects, the view model or Updater.post, and it surfaces no exceptions
 * itself.
 */
package app.aerial

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.belsalor.launcher.MainActivity
import display.Displays
import download.TileDownloader
import export.TilesExporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import theme.Easings.emphasized as EmphasizedEasing
import tiles.TileSource
import tiles.WallpaperPicker
import tiles.reveal
import update.Failed
import update.UpdateFailure
import update.Updater
import home.HomeViewModel
import viewmodel.readArchiveInfo
import viewmodel.readProgress
import viewmodel.readStatus
import wallpaper.WallpaperApplier
import wallpaper.WallpaperMode
import wallpaper.WallpaperSettings


/**
 * Reads status and progress one after the other on Dispatchers.Default, so status is published
 * before progress is read.
 */
internal fun loadStatus(viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit = {
    val app = viewModel.getApplication<Application>()
    viewModel.status.value = withContext(Dispatchers.Default) { readStatus(app) }
    viewModel.setProgress(withContext(Dispatchers.Default) { readProgress(app) })
}

/**
 * snapshotFlow re-evaluates pendingValue whenever snapshot state read inside it changes, and the
 * block returns the first non-null result.
 */
internal fun awaitActivityValue(
    first: String,
    activity: MainActivity,
    second: String
): suspend CoroutineScope.() -> Any = {
    snapshotFlow { activity.pendingValue(first, second) }.filterNotNull().first()
}

/**
 * Export errors are logged and swallowed, so the block completes normally either way.
 */
internal fun exportTiles(context: Context, name: String): suspend CoroutineScope.() -> Unit = {
    runCatching { TilesExporter.export(context, name) }
        .exceptionOrNull()
        ?.let { Log.e("AerialTiles", "Export failed", it) }
}

/**
 * The downloading flag is true only while the download runs, and selectedId changes only when
 * download reports success.
 */
internal fun downloadSource(
    source: TileSource,
    downloading: MutableState<Boolean>,
    selectedId: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
    val id = source.id
    downloading.value = true
    if (TileDownloader.download(id)) {
        selectedId.value = id
    }
    downloading.value = false
}

/**
 * reveal(other) runs in a child coroutine at the same time as target fades to 0 over 380 ms.
 */
internal fun animateOut(
    target: Animatable<Float, AnimationVector1D>,
    other: Animatable<Float, AnimationVector1D>
): suspend CoroutineScope.() -> Unit = {
    launch { reveal(other) }
    target.animateTo(0f, tween(durationMillis = 380, easing = EmphasizedEasing))
}

/**
 * Applies only when a wallpaper exists, the switch is on and the mode is Aerial. It skips when the
 * current display config equals the applied one, so repeated runs do nothing until the display
 * changes.
 */
internal fun applyWallpaper(
    picker: WallpaperPicker,
    context: Context,
    enabled: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    val wallpaper = picker.current()
    if (wallpaper != null && enabled.value && WallpaperSettings.mode() == WallpaperMode.Aerial) {
        val config = Displays.current(context, true)
        if (config != Displays.applied(context)) {
            WallpaperApplier.apply(context, wallpaper, config, Build.VERSION.SDK_INT < 24)
        }
    }
}

/**
 * Collecting a SharedFlow never completes normally, so this block runs until its coroutine is
 * cancelled.
 */
internal fun <T> collectWallpaper(
    flow: SharedFlow<T>,
    picker: WallpaperPicker,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    flow.collect { picker.onWallpaper(context, it) }
}

/**
 * Checks the downloaded archive in order: unreadable, then not signed like the installed app, then
 * version too low. The first failing check decides the failure posted.
 */
internal fun installUpdate(context: Context, activityContext: Context): suspend CoroutineScope.() -> Unit = {
    val apk = Updater.apkFile(context)
    val info: PackageInfo? = withContext(Dispatchers.IO) { readArchiveInfo(context, apk) }
    var failure: UpdateFailure? = null
    if (info == null) {
        failure = UpdateFailure.Download
    } else {
        val packageManager = context.packageManager
        val signatures = Updater.signatures(info)
        // the update must be signed like the installed app; unreadable signatures do not match
        val official = if (signatures != null) {
            // Signing certificates are queried on API 28 and above and legacy signatures below
            // that.
            val flags = if (Build.VERSION.SDK_INT >= 28) {
                PackageManager.GET_SIGNING_CERTIFICATES
            } else {
                PackageManager.GET_SIGNATURES
            }
            // A lookup that throws becomes null here.
            val installed = runCatching { packageManager.getPackageInfo(context.packageName, flags) }.getOrNull()
            val current = Updater.signatures(installed)
            current != null && signatures == current
        } else {
            false
        }
        if (!official) {
            failure = UpdateFailure.NotOfficial
        } else if (Updater.versionCode(info) < 170L) {
            failure = UpdateFailure.NotNewer
        }
    }
    if (failure != null) {
        Log.w("AerialUpdates", "not installing: $failure")
        // The APK is kept only when it could not be read, and it is deleted for every other
        // failure.
        if (failure != UpdateFailure.Download) {
            apk.delete()
        }
        Updater.post(Failed(failure))
    } else {
        // Install starts through a session on API 28 and above and through the legacy path with
        // the activity context otherwise. A false result is posted as Blocked.
        val started = if (Build.VERSION.SDK_INT >= 28) {
            Updater.installSession(context, apk, true)
        } else {
            Updater.installLegacy(activityContext, context, apk)
        }
        if (!started) {
            Updater.post(Failed(UpdateFailure.Blocked))
        }
    }
}



/**
 * The job completes only after emit returns, so anything waiting on the job sees the interaction
 * already sent. A null job just emits.
 */
internal fun runThenComplete(
    target: androidx.compose.foundation.interaction.MutableInteractionSource,
    request: androidx.compose.foundation.interaction.Interaction,
    job: kotlinx.coroutines.CompletableJob?
): suspend CoroutineScope.() -> Unit = {
    target.emit(request)
    job?.complete()
}




/**
 * join also returns when the job fails or is cancelled, so block runs in those cases too.
 */
internal fun afterJob(
    job: kotlinx.coroutines.Job,
    block: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    job.join()
    block()
}


/**
 * produceImpl starts the producer in this block's scope, and emitAll forwards every element until
 * the channel closes.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal fun collectChannelFlow(
    collector: FlowCollector<Any?>,
    flow: kotlinx.coroutines.flow.internal.ChannelFlow<Any?>
): suspend CoroutineScope.() -> Unit = {
    // an optional channel (-3) is produced through a buffered one (-2): ChannelFlow.produceImpl does both
    collector.emitAll(flow.produceImpl(this))
}
