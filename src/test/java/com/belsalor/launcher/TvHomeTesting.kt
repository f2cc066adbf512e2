package com.belsalor.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// What the tests that start Home share: the TV apps they install, the semantics tree they read and the remote keys.

internal val tvApps = listOf("com.example.films" to "Films", "com.example.news" to "News", "com.example.music" to "Music")

internal fun installTvApps() = tvApps.forEach { (pkg, label) -> installTvApp(pkg, label) }

internal fun installTvApp(pkg: String, label: String) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val component = ComponentName(pkg, "$pkg.Main")
    val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
    pm.addOrUpdateActivity(ActivityInfo().apply {
        packageName = pkg; name = component.className; applicationInfo = app; nonLocalizedLabel = label; exported = true
    })
    pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER); addCategory(Intent.CATEGORY_DEFAULT)
    })
}

internal fun semanticsNodes(root: View): List<SemanticsNode> {
    val out = ArrayList<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
    fun find(v: View) {
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    find(root)
    return out
}

internal fun nodeTexts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/**
 * Lays out what changed since the last frame, as the frame a TV draws before the next key would: Robolectric draws
 * no frame, and Compose measures and places the nodes a recomposition inserts in the draw pass only.
 */
internal fun drawFrame(activity: MainActivity) {
    fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
}

internal fun pressKey(activity: MainActivity, key: Int) {
    drawFrame(activity)
    val down = SystemClock.uptimeMillis()
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
        activity.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), action, key, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }
}

/**
 * Starts Home as Android does (HOME intent) with the TV apps installed and their names shown, and lets it settle: its
 * first load (on a worker thread) is done and the app list's second refresh, 5 s after the start, has come.
 */
internal fun startHome(prefs: (android.content.SharedPreferences.Editor) -> Unit = {}): MainActivity {
    installTvApps()
    val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("show_all_names", true)
    prefs(settings)
    settings.commit()
    val activity = startHomeController().get()
    // Not a check: in a later test of a class the first load can fail to come at all, and some tests pass without it.
    val deadline = System.currentTimeMillis() + 60_000
    while (!activity.viewModel.isLoaded() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    repeat(12) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
    return activity
}

/**
 * What a new process starts without, though the sandbox keeps it from the last test: the last test's compositions,
 * still running on Compose's process-wide main dispatcher (an animation of theirs kept the looper running frames, each
 * moving the clock on, until the clock passed the animation's start); Compose's main dispatcher, waiting for a frame
 * that never comes (the looper's queue is dropped between tests), so that no effect would run;
 * the view-model factory bound to the last test's application; the app names and the icon library MainActivity sets
 * up once per process; the settings and the Kids-mode state read once per process; the self update's state.
 */
internal fun newProcess() {
    androidx.compose.runtime.Recomposer.runningRecomposers.value.forEach { info ->
        (info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info) as androidx.compose.runtime.Recomposer).cancel()
    }
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]
    val callback = dispatcher!!.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (callback as android.view.Choreographer.FrameCallback).doFrame(android.os.SystemClock.uptimeNanos())
    androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
    apps.AppNames.app = null
    apps.IconLibrary.dir = null
    apps.IconLibrary.lastCheck = 0L
    // The self update's state: nothing checked yet, bound to this test's application at the first check.
    update.Updater.initialized = false
    update.Updater.current = null
    update.Updater.currentVersion = ""
    update.Updater.notes.value = emptyList()
    update.Updater.post(update.Idle)
    update.UpdateFlags.available.value = false
    (update.Updater::class.java.getDeclaredField("latestState").apply { isAccessible = true }.get(update.Updater)
        as androidx.compose.runtime.MutableState<String?>).value = null
    prefs.KidsMode.initialized = false
    // The UI sounds bind to the first activity's audio service of the process.
    feedback.Feedback.audioManager = null
    feedback.Feedback.appContext = null
    // No dream woke this process (the clock starts over with each test).
    MainActivity.wakeKeyCode = -1
    MainActivity.lastWakeTime = 0L
    // No film wallpaper holds a player yet.
    app.wallpaper.PlaybackController.instance = null
    // The films-in-apps setting follows the preferences of the application it first saw.
    state.FilmInAppsSetting::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(state.FilmInAppsSetting, null)
    // A TV is not in touch mode (an accessibility focus action of an earlier test puts the window manager in it).
    org.robolectric.shadows.ShadowWindowManagerGlobal::class.java.getDeclaredMethod("setInTouchMode", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(null, false)
    settings.FeatureFlags.load(RuntimeEnvironment.getApplication())
    // No outside server: the weather, locator, tile set, update and icon library addresses go to a closed port of this machine unless
    // the test serves them.
    val app = RuntimeEnvironment.getApplication()
    val system = app.getSharedPreferences("system", 0)
    for (key in listOf("weather_base", "geoip_base", "tile_base", "update_server")) if (!system.contains(key)) system.edit().putString(key, "http://127.0.0.1:9").commit()
    val icons = app.getSharedPreferences("icon_library", 0)
    if (!icons.contains("icon_base")) icons.edit().putString("icon_base", "http://127.0.0.1:9/").commit()
}

internal fun settle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) }

/** Every text and content description on the screen. */
internal fun screenTexts(activity: MainActivity) = semanticsNodes(activity.window.decorView).flatMap(::nodeTexts)

/** The texts inside the focused nodes. */
internal fun focusedTexts(activity: MainActivity) = focusedTexts(activity.window.decorView)

/** Down until the focus is on the menu entry [label] (at most 10 presses), then OK. */
internal fun chooseEntry(activity: MainActivity, label: String) {
    var downs = 0
    while (label !in focusedTexts(activity) && downs < 10) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN); settle(); downs++ }
    check(label in focusedTexts(activity)) { "focus on $label: ${focusedTexts(activity)} in ${screenTexts(activity)}" }
    pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    settle()
}

/** Presses [keys] in turn until [label] has the focus. */
internal fun reach(activity: MainActivity, label: String, vararg keys: Int) {
    for (key in keys) {
        if (label in focusedTexts(activity)) break
        pressKey(activity, key)
        settle()
    }
    check(label in focusedTexts(activity)) { "focus on $label: ${focusedTexts(activity)}" }
}

/** The activity Home started last (the application's or the activity's record). */
internal fun startedActivity(activity: MainActivity): Intent? =
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(activity).nextStartedActivity

/** The texts of the focused node and of everything in it. */
internal fun focusedTexts(root: View): List<String> {
    fun subtree(n: SemanticsNode): List<String> = nodeTexts(n) + n.children.flatMap(::subtree)
    return semanticsNodes(root).filter { it.config.getOrNull(SemanticsProperties.Focused) == true }.flatMap(::subtree)
}

/** Makes [action] resolve to an exported activity of the system settings stand-in package, as a TV's settings app does. */
internal fun installSettingsPage(action: String, name: String = action.substringAfterLast('.')) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val component = ComponentName("com.example.tvsettings", "com.example.tvsettings.$name")
    pm.addOrUpdateActivity(ActivityInfo().apply {
        packageName = component.packageName; this.name = component.className; exported = true
        applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
    })
    pm.addIntentFilterForActivity(component, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
}

internal fun homeIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

/** Starts MainActivity with [intent] as Android does (to resumed), in a new process, and lets the main looper run [settle] on. */
internal fun startHomeController(intent: Intent = homeIntent(), settle: Duration = Duration.ofMillis(500)): ActivityController<MainActivity> {
    // Loads the graphics natives (NATIVE graphics mode) on the test's thread before Home's workers draw: first loaded
    // from a worker thread, they can fail to find their JDK classes and abort the process.
    android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).recycle()
    newProcess()
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    shadowOf(Looper.getMainLooper()).idleFor(settle)
    return controller
}

/**
 * Runs the main looper (and the threads it waits for) until [done], then lays out the next frame. The ceiling is a
 * minute: the players' and the workers' threads run slowly on a busy machine.
 */
internal fun waitUntil(activity: MainActivity, what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "waited for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }
    settle()
    drawFrame(activity)
}

/** The text of the QR code on the screen (drawn as a TV shows it), or null while none can be read. */
internal fun screenQrCode(activity: MainActivity): String? {
    drawFrame(activity)
    val view = activity.window.decorView
    val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    return runCatching {
        com.google.zxing.qrcode.QRCodeReader().decode(
            com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source)),
            mapOf(com.google.zxing.DecodeHintType.TRY_HARDER to true)
        ).text
    }.getOrNull()
}

/** The media repository reads its choices once per process: points it at this test's application, no source selected. */
internal fun newMediaRepository() {
    media.MediaSourceRepository::class.java.getDeclaredField("prefs").apply { isAccessible = true }.set(null, null)
    media.MediaSourceRepository.ensureReady(RuntimeEnvironment.getApplication())
    media.MediaSourceRepository.select(null)
}
