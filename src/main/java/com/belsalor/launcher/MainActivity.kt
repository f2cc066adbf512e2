/*
 * Acts as the TV Home screen: it decides at creation whether the user is unlocked, then either
 * builds the Home content once through initialize or shows a kept backdrop and hands off to a
 * system fallback Home. Key and touch input passes through dispatchKeyEvent and
 * dispatchTouchEvent, which drop stale volume repeats, swallow the press that ends a screensaver
 * and restart the idle timer. That timer is a set of runnables on the main-looper handler, timed
 * from the system screen-off and screensaver settings. App, input and boot-target launches go
 * through openApp, openInputIntent and openBootTarget, each with fallbacks. The lifecycle
 * overrides mirror their state into HomeGuardService, TvSession, KidsTimer and the view model.
 * While preUnlockMode is set, those overrides skip their work, and initialize later replays
 * onStartWork and onResumeWork.
 */
package com.belsalor.launcher

import android.accessibilityservice.AccessibilityService
import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.aerial.AppInfo
import apps.AppEntry
import apps.AppNames
import storage.CacheDirs
import apps.IconLibrary
import apps.IconPacks
import apps.LaunchOptions
import apps.TileSize
import com.belsalor.launcher.guard.HomeGuardService
import display.CanvasDensity
import feedback.Feedback
import fonts.Fonts
import guard.GuardActions
import guard.HomeWatch
import guard.KidsTimer
import home.ClockReceiver
import aerial.guard.DrawLogListener
import home.FirstDrawListener
import aerial.guard.ScreenEventReceiver
import home.HomeScreen
import home.HomeViewModel
import home.MainPage
import aerial.guard.NetworkChangeCallback
import aerial.guard.TaskRunnable
import java.io.File
import java.io.FileDescriptor
import java.io.PrintWriter
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launch.Launch
import launcher.LauncherIntents
import screensaver.ScreensaverMode
import look.Wallpaper
import org.json.JSONObject
import prefs.KidsMode
import settings.FeatureFlags
import settings.UiSoundsKind
import saver.AerialView
import saver.Playback
import saver.RecentInputs
import app.wallpaper.ThumbnailCache
import app.coroutines.FilmLayout
import session.IdleWatch
import session.PausedState
import session.ResumedState
import session.TvSession
import system.Boot
import system.Clipboard
import system.CrashHandler
import system.Dreams
import system.FrameStats
import system.FrameStatsListener
import system.HeldLaunch
import system.KonkaInput
import system.LaunchInterceptor
import system.Logs
import system.NavSound
import diagnostics.Diagnostics
import system.ReopenGuard
import system.ResumeCheck
import system.SettingsIntents
import system.TvInputs
import system.UhdScale
import system.Whaley
import widgets.Widgets

/**
 * Most lifecycle and dispatch overrides check preUnlockMode first, so an instance created before
 * unlock behaves as a bare window until initialize runs.
 */
class MainActivity : ComponentActivity() {

    /**
     * Set only on the locked path of onCreate and cleared by initialize; while true, key, touch,
     * pause, stop and dump fall back to the plain framework behavior.
     */
    var preUnlockMode = false
    /**
     * Registered for ACTION_USER_UNLOCKED only on the locked path of onCreate; initialize or
     * onDestroy unregisters it.
     */
    val unlockReceiver = ScreenEventReceiver(2, this)

    /**
     * Registered in initialize for screen on and off and unregistered only in onDestroy, so it
     * outlives the start/stop receivers.
     */
    val screenReceiver = ScreenEventReceiver(1, this)

    /**
     * Scoped by viewModels, so the same HomeViewModel survives a configuration change of this
     * activity.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Registered for package added, removed, changed and replaced in onStartWork, and unregistered
     * in onStop.
     */
    val packageReceiver = ScreenEventReceiver(0, this)

    /**
     * Only explicit intents are checked: with no component the method returns at once; with this
     * app's own package, or a package that answers no HOME query, nothing happens.
     */
    fun handleOtherPackage(intent: Intent) {
        val pkg = intent.component?.packageName ?: return
        if (pkg != packageName && isHomePackage(pkg)) GuardActions.allowOtherHome(this)
    }

    /**
     * With the option on and no component set, the intent is resolved to one activity and rebuilt
     * carrying only that component, the data and two task flags. A resolve that throws or finds
     * nothing returns the intent unchanged.
     */
    fun resolveExplicitIntent(intent: Intent): Intent {
        if (LaunchOptions.resolveExplicit.value && intent.component == null) {
            val info = runCatching {
                packageManager.resolveActivity(intent, 0)?.activityInfo
            }.getOrNull() ?: return intent
            return Intent().setComponent(ComponentName(info.packageName, info.name)).setData(intent.data)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        return intent
    }

    /**
     * Asks the package manager for every activity of MAIN with category HOME and matches by
     * package name; a query that throws counts as not a Home package.
     */
    fun isHomePackage(pkgName: String): Boolean = runCatching {
        packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0
        ).any { it.activityInfo.packageName == pkgName }
    }.getOrDefault(false)

    val volumeReceiver = ScreenEventReceiver(3, this)
    /**
     * The two clock receivers differ only by kind: the first is registered for date, time and
     * timezone changes in onStartWork, the second for TIME_TICK while resumed.
     */
    val timeChangeReceiver = ClockReceiver(0)
    val tickReceiver = ClockReceiver(1)

    // Far in the past, so the first boot target is never held back.
    var lastOpenTime = Long.MIN_VALUE / 2
    /**
     * Keeps TIME_TICK registration paired with onResumeWork and onPause, so the receiver is never
     * registered twice or unregistered when absent.
     */
    var timeTickRegistered = false
    /**
     * Registered as the default-network callback on N and later in onStartWork, and unregistered
     * in onStop.
     */
    val networkCallback = NetworkChangeCallback(this)

    /**
     * Snapshot of music-stream (volume, muted), taken on every key up; the next volume-key down
     * compares a fresh reading with it to see if the volume moved meanwhile.
     */
    var volumeState: Pair<Int, Boolean>? = null

    /**
     * Returns null when there is no AudioManager or the query throws; below M the muted flag is
     * always false, since isStreamMute is read only from API 23 on.
     */
    fun readVolumeState(): Pair<Int, Boolean>? {
        val audio = ContextCompat.getSystemService(this, AudioManager::class.java) ?: return null
        return runCatching {
            Pair(
                audio.getStreamVolume(AudioManager.STREAM_MUSIC),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    audio.isStreamMute(AudioManager.STREAM_MUSIC)
            )
        }.getOrNull()
    }

    @JvmField
    var pendingCount = 0
    /**
     * Counts every key event that reaches the log step; only the first 200 are logged.
     */
    var keyEventCount = 0
    /**
     * downTime of the last press whose dropped repeat was logged, so each stale press logs one
     * line however many repeats follow.
     */
    var lastRepeatDropped = Long.MIN_VALUE

    /**
     * downTime of the newest first volume-key down; a repeat whose downTime is older than this is
     * not treated as the current press.
     */
    var lastDownTime = Long.MIN_VALUE

    /**
     * eventTime of the last volume-key up; a repeat whose press began before this up belongs to a
     * press that is over.
     */
    var lastUpTime = Long.MIN_VALUE

    /**
     * downTime of a volume press dropped because the volume had already moved; its repeats and its
     * up are dropped by matching this value. MIN_VALUE matches no real press.
     */
    var volumeBeforeKey = Long.MIN_VALUE

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by rescheduleScreensaver after screensaverDelay and cancelled on every input and in
     * onPause.
     */
    val idleRunnable = aerial.guard.MainActivityAction(4, this)

    /**
     * Posted 8 s before idleRunnable, only when the delay is longer than 8 s.
     */
    val idleWarnRunnable = aerial.guard.MainActivityAction(5, this)

    /**
     * Posted 500 ms after onPause reopens Aerial through the guard; cancelled on resume and stop.
     */
    val guardRunnable = aerial.guard.MainActivityAction(6, this)

    /**
     * Posted 14,400,000 ms (four hours) after startScreensaver unless the screen is set never to
     * turn off; endScreensaver removes it.
     */
    val screensaverRunnable = aerial.guard.MainActivityAction(7, this)

    /**
     * Uptime when the system dream was requested; MIN_VALUE / 2 keeps uptime minus this value from
     * overflowing. A resume less than 1 s later posts wakeRunnable.
     */
    var screensaverStartTime = Long.MIN_VALUE / 2

    /**
     * Posted 1.5 s after a resume that comes right after a dream request; onPause removes it.
     */
    val wakeRunnable = aerial.guard.MainActivityAction(8, this)

    /**
     * Code of the key whose down ended the screensaver; its repeats and up are swallowed, and its
     * up resets this to -1.
     */
    var ignoredKeyCode = -1

    /**
     * Codes whose down passed through dispatchKeyEvent with no up yet; an up for a code not in
     * this set counts as unpaired.
     */
    val heldKeys = HashSet<Int>()

    /**
     * Uptime before which any other key is dropped; set 400 ms ahead whenever a key ends the
     * screensaver.
     */
    var screensaverDelayUntil = 0L

    /**
     * True for the whole gesture whose ACTION_DOWN ended the screensaver; every event of it is
     * consumed until up or cancel.
     */
    var touchConsumed = false

    /**
     * Set by openApp and launchApp; onNewIntent skips the focus reset while it is set, onPause
     * copies it into pausedByScreensaver, and a resume more than 1 s after the launch clears it.
     */
    var appLaunchPending = false

    /**
     * Uptime of the last app launch; MIN_VALUE / 2 keeps the subtraction in onResumeWork from
     * overflowing.
     */
    var appLaunchTime = Long.MIN_VALUE / 2

    /**
     * Makes initialize run once, and keeps onConfigurationChanged and onWindowFocusChanged from
     * touching state that initialize sets up.
     */
    var initialized = false

    companion object {
        /**
         * Process-wide, so the hand-off to a system fallback Home before unlock is tried at most
         * once per process.
         */
        var fallbackHomeLaunched = false

        /**
         * Process-wide, so the cold-wake boot-target check in onResumeWork runs once per process.
         */
        var coldBootChecked = false

        @Volatile
        var lastWakeTime = 0L

        @Volatile
        var wakeKeyCode = -1

        @Volatile
        @JvmField
        var pausedByScreensaver = false

        @JvmStatic
        fun nudgeVolume(activity: MainActivity) {
            val audio = ContextCompat.getSystemService(activity, AudioManager::class.java) ?: return
            runCatching {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    !audio.isStreamMute(AudioManager.STREAM_MUSIC)) {
                    val vol = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                    val nudged = if (vol > 0) vol - 1 else 1
                    if (nudged <= audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                        audio.setStreamVolume(AudioManager.STREAM_MUSIC, nudged, 0)
                        audio.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0)
                        Logs.d("boot input opened again; volume set again at $vol")
                    }
                }
            }
        }

        /**
         * Process-wide; startScreensaver requests the system dream only while this is false, and
         * in this class it is only ever set to true.
         */
        var dreamRequested = false

        /**
         * FallbackHome classes with these exact names are skipped when onCreate picks a system
         * fallback Home before unlock.
         */
        val fallbackHomeActivities = setOf(
            "com.android.settings.FallbackHome",
            "com.android.tv.settings.system.FallbackHome",
            "com.android.tv.settings.ui.activity.FallbackHome",
        )
    }

    /**
     * The platform service wins; only when it is null and the clipboard is asked for does
     * Clipboard.manager.value stand in, and any other missing service stays null.
     */
    override fun getSystemService(name: String): Any? {
        val service = super.getSystemService(name)
        if (service != null) return service
        return if (name == Context.CLIPBOARD_SERVICE) {
            Clipboard.manager.value
        } else null
    }

    /**
     * Returns false without trying when Launch.canLaunchDirect refuses; otherwise it starts an
     * explicit MAIN intent for the component and reports whether startActivity threw.
     */
    fun launchComponent(app: AppEntry): Boolean {
        if (!Launch.canLaunchDirect(this)) return false
        return runCatching {
            startActivity(
                Intent(Intent.ACTION_MAIN).setComponent(app.component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            )
        }.isSuccess
    }

    /**
     * Tries the app's own launch intent first. A SecurityException leads to a permission-free
     * sibling activity, then to launchComponent; any other exception goes straight to
     * launchComponent.
     */
    fun startAppActivity(app: AppEntry): Boolean {
        val intent = app.launchIntent()
        val component = app.component
        var started = true
        try {
            startActivity(intent)
            return true
        } catch (e: SecurityException) {
            // The launch activity needs a permission; look for an exported one of the same package.
            val activities = runCatching {
                packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).setPackage(component.packageName), 0
                )
            }.getOrNull() ?: emptyList()
            // Keeps exported activities of the package that need no permission, or one this app
            // already holds; their class names are the candidates.
            val names = activities.mapNotNull { info ->
                val activity = info.activityInfo
                if (activity != null && activity.exported) {
                    val permission = activity.permission
                    if (permission == null || ContextCompat.checkSelfPermission(this, permission) ==
                        PackageManager.PERMISSION_GRANTED) activity.name else null
                } else null
            }
            val className = component.className
            // The candidate must be a strict prefix of the blocked class name, and the longest
            // wins. For class "a.Main2", the candidates "a.Main" and "a.M" both match, and
            // "a.Main" is chosen.
            val best = names.filter { it != className && className.startsWith(it) }
                .maxByOrNull { it.length }
            val alternative = best?.let { ComponentName(component.packageName, it) }
            Logs.d("${component.className} needs a permission; opening ${alternative?.className ?: "nothing"} instead")
            // With no candidate, or when starting it throws, launchComponent is the last try;
            // started turns false only if that fails too.
            if (alternative == null || runCatching {
                    startActivity(
                        Intent(Intent.ACTION_MAIN).setComponent(alternative).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }.isFailure) {
                if (!launchComponent(app)) started = false
            }
        } catch (e: Exception) {
            started = launchComponent(app)
        }
        return started
    }

    /**
     * Order matters: wake-key leftovers, then the volume filter, then logging and the idle
     * restart, then held-key tracking, sounds, screensaver handling, and finally the post-wake
     * drop window.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (preUnlockMode) return super.dispatchKeyEvent(event)
        // The key that woke the dream: its up and repeats are consumed, while a fresh down clears
        // the mark and goes on as a normal key.
        if (event.keyCode == wakeKeyCode) {
            Logs.d("key ${KeyEvent.keyCodeToString(event.keyCode)} #${event.repeatCount}" +
                " is the rest of the press that woke the dream")
            if (event.action == KeyEvent.ACTION_UP) {
                wakeKeyCode = -1
                return true
            }
            if (event.repeatCount > 0) return true
            wakeKeyCode = -1
        }
        // Volume keys whose press already changed the volume elsewhere are dropped.
        run volume@{
            if (event.keyCode != KeyEvent.KEYCODE_VOLUME_UP && event.keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                // Any non-volume key up refreshes the snapshot, so a later volume press compares
                // against the volume at that moment.
                if (event.action == KeyEvent.ACTION_UP) volumeState = readVolumeState()
            } else {
                val name = KeyEvent.keyCodeToString(event.keyCode)
                if (event.action == KeyEvent.ACTION_UP) {
                    lastUpTime = event.eventTime
                    volumeState = readVolumeState()
                    // The up of a press dropped at its down is dropped too, matched by its
                    // downTime.
                    if (event.downTime == volumeBeforeKey) return true
                } else if (event.action == KeyEvent.ACTION_DOWN) {
                    // A repeat is let through only when its press is current: no volume up since
                    // its down, it is the newest down, and the guard service saw neither a later
                    // down of that key nor a later screen-on, nor owns the keys. Any other repeat
                    // is dropped.
                    if (event.repeatCount != 0) {
                        if (event.downTime == volumeBeforeKey) return true
                        if (lastUpTime < event.downTime && lastDownTime <= event.downTime) {
                            val guardDown = HomeGuardService.keyDownTimes[event.keyCode] ?: Long.MIN_VALUE
                            if (guardDown < event.downTime && HomeGuardService.screenOnAt <= event.downTime &&
                                !GuardActions.ownsKeys(this)) return@volume
                        }
                        if (event.downTime != lastRepeatDropped) {
                            lastRepeatDropped = event.downTime
                            Logs.d("key $name #${event.repeatCount} repeats a press that is over; dropped")
                        }
                        return true
                    }
                    // First down of a press: if a fresh reading differs from the snapshot, for
                    // example (7,false) against (5,false), the volume moved outside this window
                    // and the whole press is dropped. A null reading on either side lets it
                    // through.
                    lastDownTime = event.downTime
                    val now = readVolumeState()
                    val before = volumeState
                    if (now != null && before != null && now != before) {
                        volumeBeforeKey = event.downTime
                        Logs.d("key $name down: the volume already moved ($before -> $now); dropped")
                        return true
                    }
                }
            }
        }
        if (keyEventCount++ < 200) {
            Logs.d("key ${KeyEvent.keyCodeToString(event.keyCode)} " +
                "${if (event.action == KeyEvent.ACTION_DOWN) "down" else "up"} #${event.repeatCount}" +
                " at ${event.eventTime}, view focused ${currentFocus != null}")
        }
        // Every key that gets past the volume filter restarts the idle countdown, even the keys
        // dropped below.
        rescheduleScreensaver()
        // Must be read before heldKeys is updated on the next line, which would remove the code
        // and hide that the down was never seen.
        val unpairedUp = event.action == KeyEvent.ACTION_UP && !event.isCanceled &&
            !heldKeys.contains(event.keyCode)
        if (event.action == KeyEvent.ACTION_DOWN) heldKeys.add(event.keyCode) else heldKeys.remove(event.keyCode)
        // Sounds and move tracking happen only on a down, with the screensaver off, for a key not
        // being swallowed; BACK clicks once per press, using FX_BACK from API 33.
        if (!viewModel.isScreensaverOn() && event.keyCode != ignoredKeyCode && event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> if (event.repeatCount == 0) Feedback.playSoundEffect(
                    if (Build.VERSION.SDK_INT >= 33) AudioManager.FX_BACK else AudioManager.FX_KEY_CLICK,
                    NavSound.Back
                )
                // Feedback gets the direction as 1 to 4 for up, down, left and right, with the
                // event time.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    Feedback.lastMoveTime = event.eventTime
                    Feedback.lastMove = 1
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    Feedback.lastMoveTime = event.eventTime
                    Feedback.lastMove = 2
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    Feedback.lastMoveTime = event.eventTime
                    Feedback.lastMove = 3
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    Feedback.lastMoveTime = event.eventTime
                    Feedback.lastMove = 4
                }
            }
        }
        // Screensaver key handling gets the first chance; anything it consumes goes no further.
        if (viewModel.isScreensaverOn() && viewModel.screensaverKeys.handle(event)) return true
        // An up with no matching down ends the screensaver and opens a 400 ms window in which
        // other keys are dropped.
        if (viewModel.isScreensaverOn() && unpairedUp) {
            Logs.d("key ${KeyEvent.keyCodeToString(event.keyCode)} lifted with no press; ending the screensaver")
            endScreensaver()
            screensaverDelayUntil = SystemClock.uptimeMillis() + 400L
            return true
        }
        // A down ends the screensaver, and its code is marked so that its repeats and up are
        // consumed rather than acting on Home.
        if (viewModel.isScreensaverOn() && event.action == KeyEvent.ACTION_DOWN) {
            endScreensaver()
            ignoredKeyCode = event.keyCode
            screensaverDelayUntil = SystemClock.uptimeMillis() + 400L
            return true
        }
        if (event.keyCode != ignoredKeyCode) {
            // Drops keys inside the later of two windows. For example, with lastWakeTime 10000 and
            // screensaverDelayUntil 0, a key at 10300 is dropped and one at 10400 passes.
            if (event.eventTime < max(screensaverDelayUntil, lastWakeTime + 400L)) {
                Logs.d("key ${KeyEvent.keyCodeToString(event.keyCode)} right after waking, ignored")
                return true
            }
            return super.dispatchKeyEvent(event)
        }
        // Only the marked key reaches here: every event of it is consumed, and its up clears the
        // mark.
        if (event.action == KeyEvent.ACTION_UP) ignoredKeyCode = -1
        return true
    }

    /**
     * A gesture whose first touch lands on a showing screensaver only ends it; none of that
     * gesture reaches the views.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (preUnlockMode) return super.dispatchTouchEvent(event)
        rescheduleScreensaver()
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchConsumed = viewModel.isScreensaverOn()
            if (touchConsumed) endScreensaver()
        }
        if (touchConsumed) {
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)
                touchConsumed = false
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Null when dreams are disabled, the setting is missing or unreadable, or its value is zero or
     * less.
     */
    fun screenOffTimeout(): Long? {
        if (!Dreams.isEnabled(this)) return null
        val timeout = runCatching {
            Settings.System.getLong(contentResolver, "screen_off_timeout")
        }.getOrNull()
        return if (timeout != null && timeout > 0L) timeout else null
    }

    /**
     * Same rules as screenOffTimeout, minus the dreams check: a missing, unreadable or
     * non-positive value gives null.
     */
    fun screensaverTimeout(): Long? {
        val timeout = runCatching {
            Settings.System.getLong(contentResolver, "screen_saver_timeout")
        }.getOrNull()
        return if (timeout != null && timeout > 0L) timeout else null
    }

    /**
     * Can be called when the screensaver is already off; it logs only when it was on, and always
     * cancels the four-hour runnable and drops keep-screen-on.
     */
    fun endScreensaver() {
        if (viewModel.isScreensaverOn()) Logs.d("screensaver ends")
        viewModel.screensaver.value = false
        handler.removeCallbacks(screensaverRunnable)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Lays the content out behind the system bars and hides them; a swipe shows them for a moment
     * only.
     */
    fun hideSystemUi() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).run {
            hide(WindowInsetsCompat.Type.systemBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    // True when the screen would turn off before our own screensaver starts.
    fun screenOffBeforeSaver(): Boolean {
        // Applies only when no screensaver timeout is set. For example, 10 configured minutes give
        // 600000 ms, and with a screen-off of 300000 ms that is more than 285000, so the result is
        // true.
        if (screensaverTimeout() == null) {
            val off = screenOffTimeout()
            if (off != null && FeatureFlags.screensaverMinutes() * 60000L > off - 15000L) return true
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before initialize, the window holds the pre-unlock backdrop, and Wallpaper has not been
        // set up by this instance.
        if (initialized) Wallpaper.apply(this)
    }

    /**
     * The crash handler is installed once; the type check keeps it from wrapping an earlier
     * CrashHandler. An unlocked user gets the full Home, otherwise the activity shows a
     * locked-state backdrop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous !is CrashHandler)
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previous))
        if (HomeWatch.isUserUnlocked(this)) {
            super.onCreate(savedInstanceState)

            if (savedInstanceState == null) {
                val intent = intent
                var opened = false
                // A first creation as a plain MAIN launch, not HOME, at the root of its task is
                // restarted as Home, and this task is removed.
                if (intent != null &&
                    (intent.action == null || intent.action == Intent.ACTION_MAIN) &&
                    !intent.hasCategory(Intent.CATEGORY_HOME) && isTaskRoot
                ) {
                    val homeIntent = LauncherIntents.homeIntent(this)
                    if (homeIntent.hasCategory(Intent.CATEGORY_HOME)) {

                        val now = SystemClock.elapsedRealtime()
                        // ReopenGuard is the lock and the shared timestamp, so two instances
                        // cannot both reopen; a second plain start within 10 s of the last reopen
                        // stays as it is, which stops a reopen loop.
                        val fresh = synchronized(ReopenGuard) {
                            if (now - ReopenGuard.lastReopen >= 10000L) {
                                ReopenGuard.lastReopen = now
                                true
                            } else false
                        }

                        if (fresh) {
                            Logs.d("started as ${intent.categories} in task $taskId; reopening as Home")
                            opened = runCatching {
                                startActivity(homeIntent)
                                finishAndRemoveTask()
                                true
                            }.getOrDefault(false)
                        } else {
                            Logs.d(
                                "started as ${intent.categories} again right after reopening " +
                                    "as Home; staying"
                            )
                        }
                    }
                }
                // A successful reopen returns here, so the finishing instance never runs
                // initialize.
                if (opened) return
            }

            // On devices matched by this check, the work runs once per boot id: commit writes the
            // id before the thread starts, so the same boot does not repeat it.
            if (Whaley.isWhaley(this)) {
                val sp = getSharedPreferences("system", MODE_PRIVATE)
                val bootId = Boot.bootId()
                val seen = sp.getString("whaley_light_boot_id", null)
                if (bootId != null && !bootId.isBlank() && bootId != seen) {
                    sp.edit().putString("whaley_light_boot_id", bootId).commit()
                    thread(name = "WhaleyLight") { Whaley.lightOff() }
                }
            }
            // The return skips the locked path below.
            initialize(savedInstanceState)
            return
        }
        // Saved state is discarded on the locked path, since initialize will later run with a null
        // bundle.
        super.onCreate(null)
        var left = false
        if (!fallbackHomeLaunched) {
            val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val homes = runCatching {
                packageManager.queryIntentActivities(homeIntent, PackageManager.MATCH_SYSTEM_ONLY)
            }.getOrNull() ?: emptyList()
            // Picks the first system-only HOME activity from another package whose class ends in
            // .FallbackHome and is not in the excluded set.
            val fallback = homes.map { it.activityInfo }.firstOrNull {
                it.packageName != packageName &&
                    it.name.endsWith(".FallbackHome") &&
                    it.name !in fallbackHomeActivities
            }
            if (fallback != null) {
                fallbackHomeLaunched = true
                val started = runCatching {
                    startActivity(
                        homeIntent.setClassName(fallback.packageName, fallback.name)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }.isSuccess
                left = started
                Logs.d("onCreate before the user is unlocked; " +
                    "${if (started) "left to" else "could not start"} ${fallback.packageName}/${fallback.name}")
                // Once the fallback has started, this activity finishes, and BootGuardTask is
                // posted with the application context 90 s later, since the activity itself is
                // gone by then.
                if (started) {
                    finish()
                    val appContext = applicationContext
                    Handler(Looper.getMainLooper()).postDelayed(aerial.guard.BootGuardTask(appContext, 0), 90000L)
                }
            }
        }
        // When no fallback was started, the window shows the kept wallpaper file, or black when it
        // is missing or fails to decode, while it waits for unlock.
        if (!left) {
            hideSystemUi()
            preUnlockMode = true
            Logs.d("onCreate before the user is unlocked; showing the kept backdrop")
            val kept = Wallpaper.keptFile(this)?.takeIf { it.exists() }
                ?.let { file -> runCatching { BitmapFactory.decodeFile(file.path) }.getOrNull() }
            window.setBackgroundDrawable(
                if (kept != null) BitmapDrawable(resources, kept) else ColorDrawable(Color.BLACK)
            )
            ContextCompat.registerReceiver(
                this, unlockReceiver, IntentFilter(Intent.ACTION_USER_UNLOCKED),
                ContextCompat.RECEIVER_EXPORTED
            )
            // Checked again after registering, in case the unlock happened between the first check
            // and the registration.
            if (HomeWatch.isUserUnlocked(this)) initialize(null)
        }
    }

    /**
     * Runs once, either from onCreate or after the unlock broadcast; singletons already set by an
     * earlier instance in the process are left as they are.
     */
    fun initialize(savedInstanceState: Bundle?) {
        if (initialized) return
        initialized = true
        // Read before preUnlockMode is cleared; at the end it decides whether the skipped onStart
        // and onResume work must be replayed.
        val wasLocked = preUnlockMode
        if (wasLocked) {
            preUnlockMode = false
            runCatching { unregisterReceiver(unlockReceiver) }
        }
        Logs.init(this)
        Logs.d("onCreate ${intent.action}" +
            " restored=${savedInstanceState != null}; ${Logs.summary()}")
        hideSystemUi()
        // A null bundle means a fresh creation rather than a recreation, and only a fresh creation
        // may open the boot target.
        val afterBoot = savedInstanceState == null

        // Fonts load once per process on a background thread, with the application context so no
        // activity is held.
        if (!Feedback.fontsRequested) {
            Feedback.fontsRequested = true
            val appContext = applicationContext
            thread(name = "AerialFonts") { Fonts.load(appContext) }
        }

        val scale = UhdScale.scale(this)

        Wallpaper.init(this)
        Wallpaper.apply(this)
        Widgets.init(this)

        TvSession.init(this)

        // Loading runs on the IO dispatcher and is cancelled with the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.load(this@MainActivity) }

        // The icon cache and library directories live under filesDir and are set once per process.
        // A missing or unparsable index.json leaves the library entries as they were.
        if (CacheDirs.dir == null) {
            val dir = File(filesDir, "icons")
            dir.mkdirs()
            CacheDirs.dir = dir
        }
        if (IconLibrary.dir == null) {
            val dir = File(filesDir, "library")
            dir.mkdirs()
            IconLibrary.dir = dir
            IconLibrary.prefs = applicationContext.getSharedPreferences("icon_library", MODE_PRIVATE)
            val text = File(dir, "index.json").takeIf { it.exists() }?.readText()
            val parsed = IconLibrary.parseIndex(text)
            if (parsed != null) {
                IconLibrary.entries = parsed.first
                IconLibrary.index = parsed.second
                IconLibrary.sources = IconLibrary.readSources(text)
            }
        }
        IconPacks.load(this)
        // Custom app names come from the JSON object in the "app_names" setting; bad JSON gives an
        // empty map, and names that are blank are dropped.
        if (AppNames.app == null) {
            val appContext = applicationContext
            AppNames.app = appContext
            val saved = runCatching {
                JSONObject(appContext.getSharedPreferences("settings", MODE_PRIVATE).getString("app_names", null) ?: "{}")
            }.getOrElse { JSONObject() }
            val names = saved.keys().asSequence().associateWith { saved.optString(it) }
            AppNames.names.value = names.filterValues { it.isNotBlank() }
        }

        FeatureFlags.load(this)
        KidsMode.load(this)
        KidsTimer.init(this)

        TileSize.scale = CanvasDensity.of(resources.displayMetrics) * scale
        // Base 222 for tile style 4, else 176, times the scale, rounded, and kept in 352..888. For
        // example, a scale of 3 gives 528 by 297, and a scale of 1.5 gives 264, which is raised to
        // 352.
        val tileWidth = ((if (FeatureFlags.tileStyle() == 4) 222 else 176) * TileSize.scale).roundToInt()
            .coerceIn(352, 888)
        if (tileWidth != TileSize.width) {
            TileSize.width = tileWidth
            TileSize.height = TileSize.width * 9 / 16
        }

        // Feedback keeps the first AudioManager and application context it is given for the
        // process.
        if (Feedback.audioManager == null) {
            Feedback.audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        }
        if (Feedback.appContext == null) {
            Feedback.appContext = applicationContext
        }

        if (FeatureFlags.uiSoundsKind.value == UiSoundsKind.Aerial) Feedback.prepareAerial()

        // True only when the system animator scale is exactly 0; it is passed to HomeScreen.
        val disableAnimations = Settings.Global.getFloat(
            contentResolver, "animator_duration_scale", 1f
        ) == 0f

        // The current wallpaper becomes the window background, so it is showing before the first
        // Compose frame is drawn.
        Wallpaper.current()?.let {
            window.setBackgroundDrawable(BitmapDrawable(resources, it.asAndroidBitmap()))
        }
        window.decorView.viewTreeObserver.addOnDrawListener(FirstDrawListener(this))

        // On S and later, unless lite effects or the preference turns it off, the window asks for
        // the fastest mode of the same size that is no faster than 120.5 Hz and matches a seamless
        // alternative rate within 0.5 Hz.
        if (getSharedPreferences("system", MODE_PRIVATE).getBoolean("mode_switch", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (FeatureFlags.liteEffects()) {
                    Logs.d("refresh rate left as it is (lite effects)")
                } else {
                    val screen = display
                    if (screen != null) {
                        val mode = screen.mode
                        val altRates = mode.alternativeRefreshRates
                        // The fastest mode of the same size that the display can switch to seamlessly.
                        val best = screen.supportedModes
                            .filter {
                                it.physicalWidth == mode.physicalWidth &&
                                    it.physicalHeight == mode.physicalHeight &&
                                    it.refreshRate <= 120.5f &&
                                    altRates.any { r -> abs(r - it.refreshRate) < 0.5f }
                            }.maxByOrNull { it.refreshRate }

                        // For example, at 60 Hz with seamless rate 120 and supported 60, 120 and
                        // 144, 144 is filtered out and 120 is chosen, since it beats 60.5.
                        if (best != null && best.refreshRate > mode.refreshRate + 0.5f) {
                            Logs.d("refresh rate ${mode.refreshRate} -> ${best.refreshRate} Hz (mode ${best.modeId})")
                            window.attributes = window.attributes.apply {
                                preferredDisplayModeId = best.modeId
                            }
                        }
                    }
                }
            }
        } else {
            Logs.d("refresh rate left as it is (mode_switch off)")
        }

        // The software layer is used only at scale 1, never with FilmLayout.
        if (getSharedPreferences("system", MODE_PRIVATE).getBoolean("soft_layer", false) && scale == 1f) {
            window.decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.N) {
            // One HandlerThread serves the whole process; later instances reuse it for their
            // frame-metrics listener.
            val frames = FrameStats.thread ?: HandlerThread("AerialFrames").also {
                it.start()
                FrameStats.thread = it
            }
            window.addOnFrameMetricsAvailableListener(
                FrameStatsListener(SystemClock.uptimeMillis() + 5000L), Handler(frames.looper)
            )
        }
        // This block only builds one log line describing the display, scaling and render settings;
        // nothing below it changes the window.
        val metrics = resources.displayMetrics
        val modeInfo = if (sdk >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            val screen = if (sdk >= Build.VERSION_CODES.R) display else windowManager.defaultDisplay
            if (screen != null) {
                val seamless = if (sdk >= Build.VERSION_CODES.S)
                    screen.mode.alternativeRefreshRates.joinToString(", ") else "?"
                "mode ${screen.mode.modeId} ${screen.mode.physicalWidth}x${screen.mode.physicalHeight}" +
                    "@${screen.mode.refreshRate} (seamless: $seamless) of " +
                    screen.supportedModes.joinToString(transform = {
                        "${it.physicalWidth}x${it.physicalHeight}@${it.refreshRate}"
                    })
            } else null
        } else null
        val canvasDensity = CanvasDensity.of(metrics)
        val uhd = UhdScale.scale(this)
        val uhdMode = UhdScale.mode
        // Reads debug.hwui.renderer through reflection on SystemProperties; any failure logs null.
        val hwui = runCatching {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
                .invoke(null, "debug.hwui.renderer") as String
        }.getOrNull()
        val softLayer = getSharedPreferences("system", MODE_PRIVATE).getBoolean("soft_layer", false)
        val softClock = Logs.softClock(this)
        val gles = Logs.glesVersion(this)
        val fadeOffscreen = getSharedPreferences("system", MODE_PRIVATE).getBoolean("saver_fade_offscreen", false)
        Logs.d("display ${metrics.widthPixels}x${metrics.heightPixels} ${metrics.densityDpi}dpi, " +
            "canvas density $canvasDensity, uhd $uhd ($uhdMode); $modeInfo; hwui $hwui, " +
            "soft_layer=$softLayer, soft_clock=$softClock (gles $gles), saver_fade_offscreen=$fadeOffscreen")
        window.decorView.viewTreeObserver.addOnDrawListener(DrawLogListener(this))
        // Posts TaskRunnable at 2, 8, 14 and so on up to 116 s: twenty posts, since 122 passes the
        // upper bound of 120.
        for (seconds in 2..120 step 6)
            handler.postDelayed(TaskRunnable(seconds, this), seconds * 1000L)
        val content: @Composable () -> Unit = { HomeScreen(this, disableAnimations) }
        // Above scale 1 on Q and later, the Compose content is hosted inside FilmLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && scale > 1f) {
            val view = ComposeView(this)
            view.setContent(content)
            setContentView(FilmLayout(this, view, scale))
        } else {
            setContent(content = content)
        }
        // Set before the screen receiver is registered, so screen events reach the view model only
        // once the content exists.
        setupDone = true
        ContextCompat.registerReceiver(
            this, screenReceiver,
            IntentFilter(Intent.ACTION_SCREEN_ON).apply {
                addAction(Intent.ACTION_SCREEN_OFF)
            }, ContextCompat.RECEIVER_NOT_EXPORTED
        )
        if (Whaley.isWhaley(this)) lifecycleScope.launch {
            viewModel.watchWhaleyLight(this@MainActivity)
        }
        lifecycleScope.launch {
            viewModel.watchSettings(this@MainActivity)
        }
        // The boot target opens only within 180 s of boot. On N and later it opens once per
        // BOOT_COUNT, stored as "boot_source_boot" with a default of -2 so a first run differs; an
        // unreadable count of -1 opens nothing.
        if (afterBoot) {
            if (SystemClock.elapsedRealtime() > 180000L) {
                if (FeatureFlags.bootInput() != null || FeatureFlags.bootApp() != null) {
                    Logs.d("boot target: Home first created " +
                        "${SystemClock.elapsedRealtime() / 1000} s after boot, too late to open it")
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val bootCount = Settings.Global.getInt(contentResolver, Settings.Global.BOOT_COUNT, -1)
                val prefs = getSharedPreferences("system", MODE_PRIVATE)
                if (bootCount >= 0 && prefs.getInt("boot_source_boot", -2) != bootCount) {
                    prefs.edit().putInt("boot_source_boot", bootCount).apply()
                    openBootTarget("boot", false)
                }
            } else openBootTarget("boot", false)
        }
        // The wake and reopen extras also reach onNewIntent; here they are handled for the intent
        // that created the activity.
        if (intent.getBooleanExtra("com.belsalor.launcher.WOKE", false))
            openBootTarget("brought back on wake", false)
        if (intent.getBooleanExtra("com.belsalor.launcher.REOPEN_BOOT", false))
            openBootTarget("covered by the stock launcher", true)
        // Started while the user was still locked: catch up with the lifecycle.
        if (wasLocked) {
            // Replays only the stages the lifecycle has already passed, since onStart and onResume
            // skipped their work while locked.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onStartWork()
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) onResumeWork()
        }
    }

    /**
     * A preview action starts the Aerial screensaver on the next loop and skips the Home reset;
     * HOME, MAIN, or this app's explicit no-action intent return Home to its main page.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (preUnlockMode) return
        Logs.d("onNewIntent ${intent.action}")
        if (intent.getBooleanExtra("com.belsalor.launcher.WOKE", false))
            openBootTarget("brought back on wake", false)
        if (intent.getBooleanExtra("com.belsalor.launcher.REOPEN_BOOT", false))
            openBootTarget("covered by the stock launcher", true)
        if (intent.action == "com.belsalor.launcher.PREVIEW_SCREENSAVER") {
            handler.post { startScreensaver(true) }
            return
        }
        // An intent with no action that names this package counts as a Home press too.
        val pressedHome = intent.action == null && intent.component?.packageName == packageName
        if (intent.hasCategory(Intent.CATEGORY_HOME) ||
            intent.action == Intent.ACTION_MAIN || pressedHome
        ) {
            val model = viewModel
            val leaving = appLaunchPending
            model.screensaver.value = false
            FeatureFlags.idleSince = 0L
            model.page.value = MainPage
            model.openMenu.value = null
            model.dialog.value = null
            // With an app launch pending, the view model's focus is not reset.
            if (!leaving) model.resetFocus.value = true
            appLaunchPending = false
        }
    }

    override fun onStart() {
        super.onStart()
        if (!preUnlockMode) onStartWork()
    }

    /**
     * Apps are reloaded now and again 5 s later. The package, volume, time and network
     * registrations made here are undone in onStop.
     */
    fun onStartWork() {
        Logs.d("onStart")
        IdleWatch.start(this)
        IdleWatch.started = true
        IdleWatch.handler.removeCallbacks(IdleWatch.stopTask)
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.refresh(this@MainActivity)
        }
        HomeWatch.onStart(this)
        handler.postDelayed({ viewModel.reloadApps() }, 5000L)
        viewModel.reloadApps()

        ContextCompat.registerReceiver(this, packageReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_CHANGED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
        }, ContextCompat.RECEIVER_EXPORTED)
        ContextCompat.registerReceiver(
            this, volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION").apply {
                addAction("android.media.STREAM_MUTE_CHANGED_ACTION")
            }, ContextCompat.RECEIVER_EXPORTED
        )
        ContextCompat.registerReceiver(this, timeChangeReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        val connectivity = ContextCompat.getSystemService(this, ConnectivityManager::class.java)
        if (connectivity != null) {
            // On N and later the default network is followed; before N, a request without the
            // NOT_VPN capability is used, so VPN networks are included.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivity.registerDefaultNetworkCallback(networkCallback)
            } else {
                connectivity.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).build(),
                    networkCallback
                )
            }
        }
        Wallpaper.load(false)

        Wallpaper.refresh()
        Widgets.refresh(false)
        TvSession.refresh(7)
    }

    override fun onResume() {
        super.onResume()
        if (!preUnlockMode) onResumeWork()
    }

    /**
     * Marks Home resumed across the view model, the timers, the guard service and TvSession, then
     * handles any pending session, cold-wake or held launch.
     */
    fun onResumeWork() {
        viewModel.resumed.value = true
        val model = viewModel
        val power = ContextCompat.getSystemService(this, PowerManager::class.java)
        // Asleep when the PowerManager reports that the device is not interactive; with no
        // PowerManager it counts as awake.
        model.asleep.value = power != null && !power.isInteractive
        ResumeCheck.run(this)
        if (!timeTickRegistered) {
            ContextCompat.registerReceiver(
                this, tickReceiver, IntentFilter(Intent.ACTION_TIME_TICK),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            timeTickRegistered = true
        }
        KidsTimer.resumed = true
        if (KidsTimer.current != null) KidsTimer.handler.post { KidsTimer.update() }
        Widgets.setVisible(true)

        handler.removeCallbacks(guardRunnable)
        viewModel.guardPaused.value = false
        Logs.d("onResume; screensaver after ${screensaverDelay() / 1000} s")
        // Back right after the dream was asked to start: it did not take over.
        if (SystemClock.uptimeMillis() - screensaverStartTime < 1000L)
            // wakeRunnable is removed in onPause, so it fires only if Home is still resumed 1.5 s
            // later.
            handler.postDelayed(wakeRunnable, 1500L)
        rescheduleScreensaver()
        HomeWatch.setHomeShown(this, true)
        HomeGuardService.homeResumed = true
        HomeGuardService.homeResumedAt = SystemClock.uptimeMillis()
        HomeGuardService.appContext = applicationContext
        HomeWatch.update(this, null)
        val service = HomeGuardService.instance
        // When the guard service runs, it is attached and refreshed; a wake it asked for less than
        // 2 s ago is restored once, since wakeRequestedAt is pushed far into the past.
        if (service != null) {
            HomeWatch.attach(service)
            GuardActions.note("Aerial back")
            service.refresh()
            if (SystemClock.uptimeMillis() - service.wakeRequestedAt < 2000L) {
                service.wakeRequestedAt = Long.MIN_VALUE / 2
                service.restore()
            }
        }
        TvSession.homeResumed = true
        val monitor = TvSession.monitor
        // The monitor was just set active, so the log line always reads "home resumed" here.
        if (monitor != null && !monitor.active) {
            monitor.active = true
            monitor.update()
            monitor.log(if (monitor.active) "home resumed" else "home paused")
        }
        if (TvSession.state() == PausedState) {
            TvSession.setState(ResumedState)
        }
        // A pending onResume callback wins. Otherwise an armed, paused target is resumed, 1.5 s
        // later when the pause was under 1.5 s ago; otherwise a checking target runs its check.
        val pending = TvSession.pending
        if (pending != null) {
            val onResume = pending.onResume
            if (onResume != null) {
                onResume.run()
            } else if (pending.armed && pending.paused) {
                if (SystemClock.elapsedRealtime() - pending.pausedAt < 1500L) {
                    TvSession.handler.value.postDelayed({ TvSession.resume(pending.target) }, 1500L)
                } else {
                    TvSession.resume(pending.target)
                }
            } else if (pending.checking) {
                pending.check.run()
            }
        }
        val resumedModel = viewModel
        resumedModel.viewModelScope.launch { resumedModel.refreshOnResume() }
        // Runs once per process, and only if the process started within 180 s.
        if (!coldBootChecked) {
            coldBootChecked = true
            val sinceStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
            else -1L
            if (sinceStart in 0L..180000L) {
                val prefs = getSharedPreferences("system", MODE_PRIVATE)
                val asleep = prefs.getLong("boot_open_asleep", -1L)

                // elapsedRealtime minus uptime is the time spent in deep sleep. With a stored 1000
                // ms and 40000 ms now, the difference of 39000 ms is over 30000, so the target
                // opens; Boot.pendingOpen alone also opens it.
                val sleptFor = SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()
                if (asleep >= 0L && sleptFor - asleep > 30000L || Boot.pendingOpen(prefs))
                    openBootTarget("first in front after a cold wake", false)
            }
        }
        // A resume within 1 s of a launch keeps the launch flags, so a brief return while an app
        // starts does not clear them.
        if (SystemClock.uptimeMillis() - appLaunchTime > 1000L) {
            appLaunchPending = false
            pausedByScreensaver = false
        }

        // A held launch opens 400 ms after the resume.
        val held = HeldLaunch.take()
        if (held != null) {
            handler.postDelayed({ openInputIntent(held) }, 400L)
        }
        HomeWatch.afterResume(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Logs.d("window focus $hasFocus")
        if (!hasFocus) {
            val startedAt = Dreams.startedAt
            // Records only the first focus loss within 5 s of a dream start; focusLostAt below
            // zero means none has been seen yet.
            if (startedAt >= 0L && Dreams.focusLostAt < 0L &&
                SystemClock.elapsedRealtime() - startedAt < 5000L
            ) Dreams.focusLostAt = SystemClock.elapsedRealtime()
        }
        // A window taking focus over the Aerial screensaver ends it.
        if (initialized && !hasFocus && viewModel.isActive() && viewModel.isScreensaverOn()) {
            Logs.d("a window came over the screensaver; ending it")
            endScreensaver()
        }
    }

    /**
     * Undoes onResumeWork and tells the guard Home left; an Aerial pause the guard made under 400
     * ms ago is reversed at once.
     */
    override fun onPause() {
        super.onPause()
        if (preUnlockMode) return
        viewModel.resumed.value = false
        if (timeTickRegistered) {
            runCatching {
                unregisterReceiver(tickReceiver)
            }
            timeTickRegistered = false
        }
        KidsTimer.resumed = false
        if (KidsTimer.current != null) KidsTimer.handler.post { KidsTimer.update() }
        Widgets.setVisible(false)

        TvSession.homeResumed = false
        val monitor = TvSession.monitor
        if (monitor != null && monitor.active) {
            monitor.active = false
            monitor.update()
            monitor.log(if (monitor.active) "home resumed" else "home paused")
        }
        val pending = TvSession.pending
        if (pending != null && pending.armed) {
            // pausedAt keeps the time of the first pause of an armed target, not of later ones.
            if (!pending.paused) pending.pausedAt = SystemClock.elapsedRealtime()
            pending.paused = true
            TvSession.setState(PausedState)
        }
        Logs.d("onPause")

        // Carries the launch-pending flag across the pause; onResumeWork clears both together.
        pausedByScreensaver = appLaunchPending
        HomeWatch.setHomeShown(this, false)

        HomeGuardService.homeResumed = false
        HomeGuardService.homePausedAt = SystemClock.uptimeMillis()
        val service = HomeGuardService.instance
        if (service != null) {
            service.refresh()
            // The guard reopens Aerial, and guardPaused stays true until guardRunnable runs 500 ms
            // later or a resume or stop clears it.
            if (service.isAerialPaused() && SystemClock.uptimeMillis() - service.aerialPausedAt < 400L) {
                service.aerialPausedAt = Long.MIN_VALUE / 2
                Log.i("AerialGuard",
                    "Aerial paused for Home; bringing it back before the stock launcher shows")
                HomeGuardService.reopenAerial(service, false, 3)
                viewModel.guardPaused.value = true
                handler.removeCallbacks(guardRunnable)
                handler.postDelayed(guardRunnable, 500L)
            } else if (SystemClock.elapsedRealtime() < 180000L) {
                // Within the first 180 s after boot, every other pause asks the guard service to
                // check.
                service.check(0, 15)
            }
        }
        // No idle countdown or wake runnable stays pending while Home is paused, and any
        // screensaver is ended.
        handler.removeCallbacks(idleRunnable)
        handler.removeCallbacks(wakeRunnable)
        endScreensaver()
    }

    override fun onStop() {
        super.onStop()
        if (preUnlockMode) return
        Logs.d("onStop")
        IdleWatch.started = false
        val idleHandler = IdleWatch.handler
        idleHandler.removeCallbacks(IdleWatch.stopTask)
        // On N and later, IdleWatch.stopTask runs 20 s after the stop unless onStartWork removes
        // it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) idleHandler.postDelayed(IdleWatch.stopTask, 20000L)
        handler.removeCallbacks(guardRunnable)
        viewModel.guardPaused.value = false

        FeatureFlags.idleSince = 0L
        // These three registrations and the network callback pair with onStartWork.
        unregisterReceiver(packageReceiver)
        unregisterReceiver(volumeReceiver)
        unregisterReceiver(timeChangeReceiver)
        runCatching {
            ContextCompat.getSystemService(this, ConnectivityManager::class.java)
                ?.unregisterNetworkCallback(networkCallback)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Runs for levels at or above RUNNING_LOW except UI_HIDDEN, so RUNNING_CRITICAL,
        // BACKGROUND, MODERATE and COMPLETE all clear the caches.
        if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
            Logs.d("trim memory, level $level")
            val cache = Wallpaper.cache
            // The wallpaper cache is cleared under its own lock.
            synchronized(cache) {
                cache.clear()
            }
            ThumbnailCache.clear()
        }
    }

    override fun onDestroy() {
        // The unlock receiver is still registered only if the activity never left preUnlockMode.
        if (preUnlockMode) runCatching { unregisterReceiver(unlockReceiver) }
        runCatching { unregisterReceiver(screenReceiver) }
        super.onDestroy()
    }

    /**
     * With screen_saver_timeout set, the result is the configured time capped by that timeout
     * minus 15 s, but not under 30 s. For example, 10 minutes and 300000 give min(600000, 285000)
     * = 285000; a 20000 timeout gives 30000.
     */
    fun screensaverDelay(): Long {
        val configured = FeatureFlags.screensaverMinutes() * 60000L
        var timeout = screensaverTimeout()
        if (timeout == null) {
            timeout = screenOffTimeout()
            if (timeout == null || screenOffBeforeSaver()) timeout = null
        }
        return if (timeout != null && timeout > 0L) min(configured, max(30000L, timeout - 15000L)) else configured
    }

    /**
     * Kids mode and the PIN lock come first; the PIN path calls openApp again after entry.
     * Settings packages and stock launchers then take special routes, and other apps start with an
     * optional scale-up animation and fallbacks.
     */
    fun openApp(app: AppEntry, bounds: Rect?) {
        if (KidsMode.isActive() && (!KidsMode.allowed().contains(app.packageName) || KidsMode.lock() != null)) {
            Logs.d("kids: ${app.packageName} not opened")
            return
        }
        if (FeatureFlags.pinLock() && TvInputs.isLocked(this, app.packageName)) {
            viewModel.requestPin { openApp(app, bounds) }
            return
        }
        appLaunchPending = true
        appLaunchTime = SystemClock.uptimeMillis()
        // For these three settings packages, a TV settings intent is opened instead when
        // SettingsIntents provides one; a null result falls through to the normal launch.
        val isSettings = setOf(
            "com.android.settings", "com.android.tv.settings", "com.changhong.easysetting"
        ).contains(app.packageName)
        val settingsIntent = if (isSettings) SettingsIntents.tvSettings(this, null) else null
        if (settingsIntent != null) {
            openInputIntent(settingsIntent)
            return
        }
        // A stock launcher is brought up with the Home action where possible.
        if (GuardActions.isStockHome(app.packageName)) {
            GuardActions.allowOtherHome(null)
            val service = HomeGuardService.instance
            var opened: Boolean
            // Without the guard service, the stock launcher is started as an activity. With it, a
            // global HOME is tried first only when that launcher is already in front, then the
            // activity, then HOME again; lastGlobalAction is stamped before each HOME.
            if (service == null) {
                opened = startAppActivity(app)
            } else {
                opened = false
                if (service.foregroundPackage() == app.packageName) {
                    service.lastGlobalAction = SystemClock.uptimeMillis()
                    opened = service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                }
                if (!opened) {
                    opened = startAppActivity(app)
                    if (!opened) {
                        service.lastGlobalAction = SystemClock.uptimeMillis()
                        opened = service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                    }
                }
            }
            // If none of these worked, the stock launcher falls through to the normal launch
            // below.
            if (opened) return
        }
        var options: Bundle? = null
        if (bounds != null) {
            // The animation starts from the tile grown 15% in each direction. For bounds
            // (0,0,200,100), dx is 15 and dy is 7.5, so the start rect is left -15, top -7 after
            // toInt, with a size of 230 by 115.
            val dx = (bounds.right - bounds.left) * 0.14999998f / 2.0f
            val dy = (bounds.bottom - bounds.top) * 0.14999998f / 2.0f
            val left = bounds.left - dx
            val top = bounds.top - dy
            options = ActivityOptions.makeScaleUpAnimation(
                window.decorView, left.toInt(), top.toInt(),
                (bounds.right + dx - left).toInt(), (bounds.bottom + dy - top).toInt()
            ).toBundle()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Below P, this key is removed from the options bundle before it is used.
                options.remove("android:activity.packageName")
            }
        }
        // The held-launch list holds settings pages for that one settings package and is empty for
        // every other app; since records when it was set.
        HeldLaunch.pending = if (app.packageName == "com.xiaomi.mitv.settings") TvInputs.settingsPages(this) else emptyList()
        HeldLaunch.since = SystemClock.uptimeMillis()
        // An input tile whose intent the input check on this line accepts goes through
        // openInputIntent and skips the normal start.
        if (app.input != null && KonkaInput.isKonka(app.launchIntent())) {
            openInputIntent(app.launchIntent())
            return
        }
        try {
            RecentInputs.record(this, app.launchIntent())
            if (app.input != null) handleOtherPackage(app.launchIntent())
            // LaunchInterceptor may take the intent itself; only when it does not is the wrapped
            // intent started with the animation options.
            if (!LaunchInterceptor.handle(this, app.launchIntent())) {
                startActivity(Launch.wrap(this, app.launchIntent()), options)
            }
        } catch (e: Exception) {
            // Inputs fall back to opening the input, then the TV app. A SecurityException falls
            // back to startAppActivity, and any other failure shows the launch-failed toast.
            if (app.input != null &&
                (TvInputs.openInput(this, app.launchIntent()) || TvInputs.openTv(this))) return
            if (e !is SecurityException || !startAppActivity(app)) {
                Toast.makeText(this, getString(R.string.launch_failed, app.label), Toast.LENGTH_SHORT).show()
                return
            }
            // After a successful fallback start, a package that is itself a Home app is allowed to
            // be in front.
            if (isHomePackage(app.packageName)) GuardActions.allowOtherHome(this)
        }
    }

    /**
     * Records the input, lets another Home package through for intents with inputSrc, then either
     * opens the matched input type on a background thread, passing this activity, or goes through
     * launchTvIntent.
     */
    fun openInputIntent(intent: Intent) {
        RecentInputs.record(this, intent)
        if (intent.hasExtra("inputSrc")) handleOtherPackage(intent)
        if (KonkaInput.isKonka(intent)) {
            val appContext = applicationContext
            thread(name = "AerialKonkaInput") { KonkaInput.open(appContext, intent, this) }
            return
        }
        launchTvIntent(intent)
    }

    fun openBootTarget(reason: String, redo: Boolean) {
        val input = FeatureFlags.bootInput()
        val app = FeatureFlags.bootApp()
        if (input == null && app == null) return
        // Kids mode checks the app package, or "input:" plus the input when only an input is set;
        // when both are set, the app is what is checked.
        if (KidsMode.isActive() && !KidsMode.allowed().contains(app ?: "input:$input")) {
            Logs.d("$reason: ${input ?: app} is not in Kids mode; not opening it")
            return
        }
        // Without redo, the target opens at most once per 15 s and once since the screen came on;
        // redo skips both checks.
        if (!redo && SystemClock.elapsedRealtime() - lastOpenTime < 15000L) {
            Logs.d("$reason: ${input ?: app} was opened " +
                "${(SystemClock.elapsedRealtime() - lastOpenTime) / 1000} s ago; not again")
            return
        }
        if (!redo && !Boot.firstSinceScreenOn(this)) {
            Logs.d("$reason: already opened ${input ?: app} since the TV came on")
            return
        }
        // Stamped before the coroutine runs, so a second call right after is already held back.
        lastOpenTime = SystemClock.elapsedRealtime()
        lifecycleScope.launch {
            viewModel.openBootTarget(this@MainActivity, app, input, reason, redo)
        }
    }

    /**
     * Every input restamps lastInput and restarts the countdown. The countdown is posted only
     * while the view model is active and the minutes setting is not 0.
     */
    fun rescheduleScreensaver() {
        val model = viewModel
        model.lastInput.longValue = SystemClock.uptimeMillis()
        handler.removeCallbacks(idleRunnable)
        handler.removeCallbacks(idleWarnRunnable)
        if (viewModel.isActive()) {
            val never = FeatureFlags.screensaverMinutes() == 0
            if (!never) {
                val delay = screensaverDelay()
                handler.postDelayed(idleRunnable, delay)
                if (delay > 8000L) handler.postDelayed(idleWarnRunnable, delay - 8000L)
            }
            // Keep-screen-on is wanted when the screensaver is not the system one, and either the
            // screen would turn off before the saver or, with the saver set to 0 minutes, the
            // screen is set never to turn off.
            val keepOn = Wallpaper.screensaverType() != ScreensaverMode.System &&
                (if (never) screenNeverOff() else screenOffBeforeSaver())
            val keptOn = (window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0
            if (keepOn && !keptOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                return
            }
            // The flag is not cleared while the screensaver shows, since startScreensaver sets it
            // for the screensaver itself.
            if (!keepOn && keptOn && !viewModel.isScreensaverOn()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * 86400000 ms is 24 hours; a missing or unreadable setting reads as 0, so it counts as turning
     * off.
     */
    fun screenNeverOff(): Boolean {
        val timeout = runCatching {
            Settings.System.getLong(contentResolver, "screen_off_timeout")
        }.getOrNull() ?: 0L
        return timeout >= 86400000L
    }

    /**
     * If the start throws, a TV-provider intent falls back to the input and then the TV app, then
     * any held launch is opened, and only after that does the no-input toast show.
     */
    fun launchTvIntent(intent: Intent) {
        try {
            TvInputs.start(this, resolveExplicitIntent(intent))
        } catch (e: Exception) {
            if (intent.data?.host == "android.media.tv" &&
                (TvInputs.openInput(this, intent) || TvInputs.openTv(this))) return
            val held = HeldLaunch.take()
            if (held != null) {
                openInputIntent(held)
                return
            }
            Toast.makeText(this, R.string.no_input_app, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The system type acts only for a request from settings, opening a vendor screensaver activity
     * when installed, else the system dream. Sleep hands off to the guard first; other types may
     * first request the system dream before showing the Aerial screensaver.
     */
    fun startScreensaver(fromSettings: Boolean) {
        FeatureFlags.idleSince = 0L
        if (KidsMode.isEnabled() && KidsMode.blocking.value) KidsMode.setBlocking(false)
        if (Wallpaper.screensaverType() == ScreensaverMode.System) {
            if (fromSettings) {
                var started = true
                val installed = runCatching {
                    packageManager.getPackageInfo("com.xiaomi.mitv.hyper.screensaver", 0)
                }.isSuccess
                if (installed) {
                    val intent = Intent(Intent.ACTION_MAIN)
                        .setClassName("com.xiaomi.mitv.hyper.screensaver",
                            "com.xiaomi.mitv.hyper.screensaver.MainActivity")
                        .putExtra("show_saver_list", false)
                        .putExtra("show_widget_view", false)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (runCatching { startActivity(intent) }.isFailure) {
                        Log.w("AerialScreensaver", "could not open Xiaomi's screensaver")
                        started = Dreams.start(this)
                    }
                } else {
                    started = Dreams.start(this)
                }
                if (!started) Logs.d("no system screensaver to start")
            }
            return
        }
        if (Wallpaper.screensaverType() == ScreensaverMode.Sleep && !fromSettings) {
            // When the guard puts the TV to sleep, nothing else happens; if it cannot, the clock
            // screensaver below is shown instead.
            if (GuardActions.sleep("screensaver")) return
            Logs.d("standby chosen, but the guard cannot put the TV to sleep; the clock instead")
        }
        // The system dream is asked for at most once per process, only with no playback, fewer
        // than two launchers and dreams enabled; Aerial playback is paused around the request.
        if (!Playback.isPlaying(this) && !dreamRequested && Launch.launcherCount(this) < 2 &&
            Dreams.isEnabled(this)) {
            AerialView.current?.pause()
            if (Dreams.start(this)) {
                Logs.d("screensaver starts as the system's dream")
                screensaverStartTime = SystemClock.uptimeMillis()
                Dreams.startedAt = SystemClock.elapsedRealtime()
                Dreams.focusLostAt = -1L
                dreamRequested = true
                return
            }
            val player = AerialView.current?.player
            // When the dream does not start, the paused player resumes; a state of 1 is prepared
            // first.
            if (player != null) {
                if (player.playbackState == 1) player.prepare()
                player.playWhenReady = true
            }
        }
        Logs.d("screensaver starts (${Wallpaper.screensaverType()})")
        viewModel.screensaver.value = true
        val stillShowing: () -> Boolean = { viewModel.isScreensaverOn() }
        val sdk = Build.VERSION.SDK_INT
        // From N up to but not including S, IdleWatch runs its idle task 20 s later with a check
        // that reports whether the screensaver still shows.
        if (sdk in Build.VERSION_CODES.N until Build.VERSION_CODES.S) {
            val idleHandler = IdleWatch.handler
            idleHandler.removeCallbacks(IdleWatch.idleTask)
            IdleWatch.onIdle = stillShowing
            idleHandler.postDelayed(IdleWatch.idleTask, 20000L)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Ends the screensaver after four hours unless the screen is set never to turn off.
        if (!screenNeverOff()) handler.postDelayed(screensaverRunnable, 14400000L)
    }

    /**
     * With "report" among the args, only the diagnostics report is written; otherwise the guard
     * status, one Kids-mode line with minutes computed as ms / 60000, and the logs.
     */
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        super.dump(prefix, fd, writer, args)
        if (preUnlockMode) return
        if (args != null && args.contains("report")) {
            writer.print(Diagnostics.buildDiagnosticsReport(this))
            return
        }

        writer.println(GuardActions.status())
        val kids = if (!KidsMode.isEnabled()) {
            "Kids mode off"
        } else {
            val lock = KidsTimer.format(KidsMode.lock())
            "Kids mode ${KidsMode.profile().name} active=${KidsMode.isActive()} " +
                "allowed=${KidsMode.allowed().size} block=${KidsMode.blocks()} " +
                "rules=${KidsMode.rules()} " +
                "used=${KidsMode.usage().used / 60000} " +
                "min continuous=${KidsMode.usage().continuous / 60000} " +
                "min lock=$lock ticking=${KidsTimer.ticking}"
        }
        writer.println(kids)
        Logs.dump(writer)
    }

    /** Set once the Home content is up (initialize); screen on/off reach the view model only then. */
    @JvmField
    var setupDone = false

    /** The boot target was opened in this instance, and when (uptime). */
    @JvmField
    var bootOpened = false

    @JvmField
    var bootOpenedAt = 0L

    /** Values handed back to Home by a page it opened, by request and key; read as snapshot state. */
    val pendingValues = mutableStateMapOf<String, Any>()

    /**
     * Keys join request and key with a slash, so pendingValue("pin", "ok") reads the entry
     * "pin/ok".
     */
    fun pendingValue(request: String, key: String): Any? = pendingValues["$request/$key"]

    /** A tile of the home screen: the app's launch intent, or the input's intent. */
    fun launchApp(app: AppInfo, bounds: Rect?) {
        // The intent comes from the tile details, then the leanback launch intent, then the normal
        // launch intent; with none of them, a toast shows and nothing starts.
        val details = app.details
        val intent = details?.intent
            ?: packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
            ?: packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            Toast.makeText(this, getString(R.string.launch_failed, app.label), Toast.LENGTH_SHORT).show()
            return
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        // An intent with no component gets a ComponentName with an empty class name.
        val component = intent.component ?: ComponentName(app.packageName, "")
        openApp(AppEntry(app.packageName, app.label, component, details, intent), bounds)
    }

    /** The boot target's launch intent. */
    fun launchApp(intent: Intent) {
        // Counts as an app launch for the pause and resume logic; intents with inputSrc or the TV
        // provider host go through openInputIntent, and others are wrapped and started.
        appLaunchPending = true
        appLaunchTime = SystemClock.uptimeMillis()
        RecentInputs.record(this, intent)
        if (intent.hasExtra("inputSrc") || intent.data?.host == "android.media.tv") {
            openInputIntent(intent)
            return
        }
        startIntentSafely(Launch.wrap(this, intent))
    }

    /**
     * The last intent launchIntent opened that may still get its second attempt.
     */
    private var relaunched: Intent? = null

    /**
     * A system page (app details, uninstall). A page that closes at once is opened once more, 1 s
     * later, when Home is in front again (IntentLaunchRunnable kind 0).
     */
    fun launchIntent(intent: Intent) {
        // filterEquals compares action, data, type, class and categories, not extras. A second
        // call with an equal intent clears the mark and posts no further retry, so one intent gets
        // at most two attempts in a row.
        val again = relaunched?.filterEquals(intent) == true
        relaunched = if (again) null else intent
        startIntentSafely(intent)
        if (!again) handler.postDelayed(aerial.guard.IntentLaunchRunnable(this, intent, 0), 1000L)
    }

    /**
     * A start that throws is logged with its component, or its action when there is none, and
     * shown as the no-input toast; nothing is rethrown.
     */
    fun startIntentSafely(intent: Intent) {
        val error = runCatching { startActivity(intent) }.exceptionOrNull() ?: return
        Logs.d("could not open ${intent.component ?: intent.action}: $error")
        Toast.makeText(this, R.string.no_input_app, Toast.LENGTH_SHORT).show()
    }
}
