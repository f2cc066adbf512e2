package home

import android.app.Application
import android.view.KeyEvent
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import aerial.guard.StateObserver
import aerial.guard.ViewModelState
import com.belsalor.launcher.MainActivity
import control.Refresher
import diagnostics.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import prefs.KidsMode
import settings.FeatureFlags

/**
 * Home's view model, the one AndroidViewModel of MainActivity (`by viewModels()`): Home's page, menu and dialog,
 * the screensaver, the PIN request and what MainActivity loads and refreshes. The panels' part of the state is in
 * [ViewModelState].
 */
class HomeViewModel(application: Application) : ViewModelState(application) {
    /** Home's page (MainPage on a Home press). */
    @JvmField val page: MutableState<Any?> = mutableStateOf(MainPage)
    @JvmField val openMenu: MutableState<Any?> = mutableStateOf(null)
    @JvmField val resetFocus: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val asleep: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val resumed: MutableState<Boolean> = mutableStateOf(false)
    /** Home paused for the guard's bounce and not back yet (MainActivityAction 6 lets go after 500 ms). */
    @JvmField val guardPaused: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val screensaver: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val screenOff: MutableState<Boolean> = mutableStateOf(false)
    /** Uptime of the last key or touch. */
    @JvmField val lastInput: MutableLongState = mutableLongStateOf(0L)
    /** The action waiting for the PIN; Home's PIN dialog shows while it is set. */
    @JvmField val pinRequest: MutableState<Function0<*>?> = mutableStateOf(null)
    /** Keys the running screensaver takes for itself (Left/Right skip, OK pauses). */
    @JvmField val screensaverKeys: ScreensaverKeys = ScreensaverKeys()
    private val loaded: MutableState<Boolean> = mutableStateOf(false)

    override fun isActive(): Boolean = resumed.value && !screensaver.value
    fun isScreensaverOn(): Boolean = screensaver.value
    /** The screensaver may start: a delay is set and Home is in front. */
    fun isScreensaverEnabled(): Boolean = FeatureFlags.screensaverMinutes() > 0 && resumed.value && !screensaver.value
    fun isLoaded(): Boolean = loaded.value
    fun isVisible(): Boolean = resumed.value && !asleep.value
    /** What covers Home: the open dialog, else the open menu, else null. */
    fun getOverlay(): Any? = dialog.value ?: openMenu.value

    /** Asks for the PIN, then runs [onOk]; runs it at once when no PIN is set. */
    fun requestPin(onOk: () -> Unit) {
        if (FeatureFlags.pin() == null) onOk() else pinRequest.value = onOk
    }

    /** Called by the PIN dialog: runs the waiting action when [pin] is right. */
    fun submitPin(pin: String): Boolean {
        val ok = pin == FeatureFlags.pin()
        val action = pinRequest.value
        pinRequest.value = null
        // The action repeats the checks that asked (openApp): while it runs, the PIN counts as given.
        if (ok) try {
            system.TvInputs.pinGiven = true
            action?.invoke()
        } finally {
            system.TvInputs.pinGiven = false
        }
        return ok
    }

    override fun runProtected(action: Function0<*>) = requestPin { action.invoke() }

    /** First load at creation (IO thread): settings, Kids mode, apps and device state. */
    suspend fun load(activity: MainActivity) {
        FeatureFlags.ensureLoaded(activity)
        KidsMode.prepare(activity)
        app.aerial.FolderLookup.init(activity.getSharedPreferences("apps", android.content.Context.MODE_PRIVATE))
        reloadApps()
        refreshDevice()
        loaded.value = true
        AppLog.d("loaded ${visibleApps.value.size} apps")
        syncIcons()
    }

    /** The icon library's sync for Home's apps; new or changed pictures reload Home (ScreenActionTask 0). */
    suspend fun syncIcons() = coroutineScope {
        val packages = HashSet(visibleApps.value.map { it.packageName })
        if (app.aerial.syncIcons(packages).invoke(this)) aerial.guard.ScreenActionTask(this@HomeViewModel, 0).invoke()
    }

    /** Refresh on start (IO thread); on the first start of a new day the daily Aerial set is taken again. */
    suspend fun refresh(activity: MainActivity) {
        FeatureFlags.ensureLoaded(activity)
        refresh()
        val playback = app.wallpaper.sharedPlaybackController()
        coroutineScope { app.aerial.refreshIfNewDay(activity, playback).invoke(this) }
    }

    suspend fun refreshOnResume() = withContext(Dispatchers.Default) { refreshDevice() }

    /** Opens the app or input the TV starts on (MainActivity checked Kids mode and the throttle). */
    suspend fun openBootTarget(activity: MainActivity, app: String?, input: String?, reason: String, redo: Boolean) =
        coroutineScope {
            aerial.guard.OpenAppCoroutine(app, input, activity, reason, redo).invoke(this)
        }

    /** Follows the settings that change Home's content while the activity lives. */
    suspend fun watchSettings(activity: MainActivity) = coroutineScope {
        // The tile style sets the tile width (a new width reloads Home), the columns relayout the grid.
        launch(Dispatchers.Default) { snapshotFlow { FeatureFlags.tileStyle() }.drop(1).collect(StateObserver(this@HomeViewModel, 1)) }
        launch(Dispatchers.Default) { snapshotFlow { FeatureFlags.homeColumns() }.drop(1).collect(StateObserver(this@HomeViewModel, 5)) }
        snapshotFlow { Refresher.revision.intValue to KidsMode.isActive() }.collectLatest {
            withContext(Dispatchers.Default) { reloadApps() }
        }
    }

    /** Keeps the Whaley standby light off while Home runs (checked each minute). */
    suspend fun watchWhaleyLight(activity: MainActivity) {
        while (true) {
            if (!asleep.value) withContext(Dispatchers.IO) { system.Whaley.lightOff() }
            delay(60_000L)
        }
    }

    fun setProgress(value: Any?) {
        progress.value = value
    }

    /** Reads the aerial download status and progress. */
    suspend fun loadStatus() = coroutineScope { app.aerial.loadStatus(this@HomeViewModel).invoke(this) }

    /**
     * Keys of the running screensaver: true when it took the key. Next and previous skip the film of the Aerial
     * player on screen (StateCollector 3: a step of +1 or -1, an idle player is prepared again); with no player,
     * next rescans the media.
     */
    inner class ScreensaverKeys {
        fun handle(event: KeyEvent): Boolean {
            if (!screensaver.value) return false
            return when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    if (event.action == KeyEvent.ACTION_UP && event.keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        val step = if (event.keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) 1 else -1
                        val player = saver.AerialView.current?.player as? androidx.media3.exoplayer.ExoPlayer
                        if (player != null) {
                            viewModelScope.launch(Dispatchers.Main.immediate) { aerial.guard.StateCollector(3, player).emit(step) }
                        } else if (step > 0) {
                            media.MediaSourceRepository.refresh()
                        }
                    }
                    true
                }
                else -> false
            }
        }
    }
}
