/*
 * Ties Home's lifecycle to its background jobs: startup frame checks written to the log, the Kids
 * timer that counts only while another app is in front, the idle watch that ends 20 seconds after
 * Home stops, cache clearing under memory pressure, and the process-wide crash handler. Tests
 * advance the main looper's clock to reach each timed step. Kids mode is prepared and reset around
 * each test. The default uncaught-exception handler saved before a test is put back after it,
 * because Home installs its own handler for the whole process.
 */
package com.belsalor.launcher

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import diagnostics.AppLog
import androidx.compose.ui.graphics.asImageBitmap
import app.wallpaper.ThumbnailCache
import guard.KidsTimer
import look.Wallpaper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.KidsMode
import profile.Limits
import session.IdleWatch
import system.CrashHandler
import java.time.Duration

/** Background jobs that follow Home's life: B17 Kids timer, B18 idle watcher, B19 memory trim, B20 crash handler. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class MainActivityLifecycleTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private var handlerBefore: Thread.UncaughtExceptionHandler? = null

    @Before
    fun setUp() {
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler()
        KidsMode.initialized = false
        KidsMode.prepare(app)
        KidsMode.reset()
    }

    @After
    fun tearDown() {
        KidsMode.reset()
        // Runs after the reset so the timer follows the reset Kids mode rather than the state a
        // test left behind.
        KidsTimer.update()
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore)
    }

    @Test
    fun b21_startupChecksLogTheFramesAt2And8SecondsAfterTheStart() {
        val activity = startHomeController().get()
        // Lines already in the log are skipped, so only lines written after this start are
        // checked.
        val before = AppLog.recentLines().size
        // Nine seconds reaches the checks at 2 s and 8 s but not a check at 14 s, which the
        // assertion below relies on.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9))

        val lines = AppLog.recentLines().drop(before)
        for (second in listOf(2, 8)) {
            // Matches a line such as " 8s: frame after 35 ms, draws 12, apps 4 loaded"; the ".*"
            // also allows further fields before "apps".
            assertTrue(lines.joinToString("\n"), lines.any { Regex(" ${second}s: frame after \\d+ ms, draws \\d+, .*apps \\d+ loaded").containsMatchIn(it) })
        }
        assertFalse(lines.any { " 14s: " in it })
        assertTrue(activity.initialized)
    }

    @Test
    fun b17_kidsTimeCountsOnlyWhileHomeIsNotInFront() {
        KidsMode.setEnabled(true)
        KidsMode.setLimits(Limits(dailyMinutes = 60))
        val controller = startHomeController()
        looper.idleFor(Duration.ofSeconds(61))
        // A full minute with Home in front records no use.
        assertFalse("Home in front: not counting", KidsTimer.ticking)
        assertEquals(0L, KidsMode.usage().used)
        controller.pause()
        looper.idle()
        assertTrue("an app in front: counting", KidsTimer.ticking)
        looper.idleFor(Duration.ofSeconds(61))
        val used = KidsMode.usage().used
        // After 61 s in the background, at least 60 000 ms of use are recorded.
        assertTrue("used $used ms", used >= 60_000L)
        controller.resume()
        looper.idle()
        assertFalse("Home back in front: not counting", KidsTimer.ticking)
        val total = KidsMode.usage().used
        looper.idleFor(Duration.ofSeconds(61))
        // With Home back in front, another 61 s leave the recorded total unchanged.
        assertEquals(total, KidsMode.usage().used)
    }

    @Test
    fun b18_idleWatchEnds20SecondsAfterStopUnlessHomeStartsAgain() {
        val controller = startHomeController()
        assertTrue(IdleWatch.started)
        // onIdle is replaced by a callback that returns true. The checks below expect this
        // callback still in place 25 s after the first stop, because Home started again after 10
        // s. They expect it to return false once 21 s have passed after the second stop.
        IdleWatch.onIdle = { true }
        controller.pause().stop()
        // Stopping Home clears started at once, although the watch itself ends only after the 20 s
        // delay.
        assertFalse(IdleWatch.started)
        looper.idleFor(Duration.ofSeconds(10))
        controller.restart().resume()
        looper.idleFor(Duration.ofSeconds(15))
        assertTrue("started again within 20 s: still watching", IdleWatch.onIdle())
        controller.pause().stop()
        looper.idleFor(Duration.ofSeconds(21))
        assertFalse("the watch ended", IdleWatch.onIdle())
    }

    @Test
    fun b19_lowMemoryClearsTheBackdropAndThumbnailCaches() {
        val activity = startHomeController().get()
        fun fill() {
            // A 4x4 bitmap is enough content. The same bitmap keys the thumbnail entry, which
            // holds an empty map.
            val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            synchronized(Wallpaper.cache) { Wallpaper.cache["test"] = bitmap.asImageBitmap() }
            synchronized(ThumbnailCache.cache) { ThumbnailCache.cache[bitmap] = HashMap<Long, Any>() }
            return
        }
        fill()
        // UI_HIDDEN only means Home's UI left view, so both caches are kept. RUNNING_LOW, below,
        // empties both of them.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertTrue("only hidden: kept", Wallpaper.cache.containsKey("test"))
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertFalse(Wallpaper.cache.containsKey("test"))
        assertTrue(ThumbnailCache.cache.isEmpty())
    }

    @Test
    fun b20_crashHandlerIsInstalledOnceAndKeepsTheCrash() {
        var handedOn: Throwable? = null
        // A handler owned by the test is installed before Home starts, so passing the crash on to
        // it can be observed.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        startHomeController()
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(installed is CrashHandler)
        // A second Home start must find the CrashHandler already installed and leave that same
        // instance as the default.
        startHomeController()
        assertSame("a second Home does not wrap it again", installed, Thread.getDefaultUncaughtExceptionHandler())
        val error = IllegalStateException("boom")
        // Calling the handler directly, instead of throwing, keeps the test thread alive.
        // Meanwhile the handler stores the crash text under last_crash in the system preferences
        // and passes the throwable on to the earlier handler.
        installed!!.uncaughtException(Thread.currentThread(), error)
        assertSame("handed on", error, handedOn)
        val crash = app.getSharedPreferences("system", Context.MODE_PRIVATE).getString("last_crash", null)
        assertNotNull(crash)
        assertTrue(crash!!.contains("boom"))
    }
}
