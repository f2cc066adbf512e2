/*
 * Drives MainActivity's key and touch filtering directly through dispatchKeyEvent and
 * dispatchTouchEvent, where a true return means the event was consumed. The H8 tests cover two
 * cases: the rest of a key press whose down went to the dream service, and a volume press whose
 * change had already happened. In both, the test asserts which later events are swallowed and
 * which pass on. The H9 test turns on the screensaver and taps a shortcut's centre: the first tap
 * must only end it, and the same tap after a redraw must act. key() ties events to one press by a
 * shared down time, and tap() sends a down and an up with time advanced after each.
 */
package com.belsalor.launcher

import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import com.belsalor.launcher.dream.WelneDor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import state.Screen
import java.time.Duration

/** H8 (the key filter in front of Home) and H9 (a touch that ends the screensaver). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeInputFilterTest {
    /**
     * Every event built with the same down time belongs to one press, so a repeat or an up can be
     * tied to a down dispatched earlier; the event time is always now.
     */
    private fun key(down: Long, action: Int, code: Int, repeat: Int = 0) =
        KeyEvent(down, SystemClock.uptimeMillis(), action, code, repeat)

    /**
     * Both events share one down time, and the paused main looper is advanced 300 ms after each.
     * Work posted by the down therefore runs before the up, and the up's work runs before the test
     * checks anything.
     */
    private fun tap(activity: MainActivity, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    @Test
    fun h8_theRestOfTheKeyThatWokeTheDreamIsSwallowed() {
        val activity = startHome()
        drawFrame(activity)
        // The dream service is created in the same process, so its key handling runs against the
        // same state the activity reads.
        val dream = Robolectric.buildService(WelneDor::class.java).create().get()
        val down = SystemClock.uptimeMillis()
        // The dream takes the down of OK; the repeat and up on the next lines share its down time,
        // as the rest of that one press.
        assertTrue(dream.dispatchKeyEvent(key(down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)))

        // The repeat of the waking press reaches the activity and is consumed, as is its up.
        assertTrue(activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, repeat = 1)))
        assertTrue(activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)))
        // Half a second of looper time lets anything the swallowed OK might have posted run before
        // checking that no activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull("the waking OK opened nothing", startedActivity(activity))

        // A new press has its own down time, so the filter no longer holds it and OK opens the
        // focused first tile.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("the next OK opens the focused app", "com.example.films", startedActivity(activity)?.component?.packageName)
    }

    @Test
    fun h8_aVolumeKeyThatAlreadyMovedTheVolumeIsDroppedWithItsRepeatsAndUp() {
        val activity = startHome()
        // getSystemService may return null, so !! fails the test there rather than later.
        val audio = activity.getSystemService(AudioManager::class.java)!!
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Raising STREAM_MUSIC by one, with flags 0 so no volume UI is shown, stands in for a
        // volume press that took effect before the activity saw it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0)

        val down = SystemClock.uptimeMillis()
        // Down, repeat and up of that press all return true: the whole press is dropped.
        assertTrue(activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        assertTrue(activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, repeat = 1)))
        assertTrue(activity.dispatchKeyEvent(key(down, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)))

        // Nothing moved it since that up: the next press goes on to the window, and a repeat after its up is stale.
        val next = SystemClock.uptimeMillis() + 1
        assertFalse(activity.dispatchKeyEvent(key(next, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        activity.dispatchKeyEvent(key(next, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        assertTrue(activity.dispatchKeyEvent(key(next, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, repeat = 3)))
    }

    @Test
    fun h9_aTouchThatEndsTheScreensaverIsConsumedAndTheNextOneReachesHome() {
        val activity = startHome()
        // The Settings key opens the view holding the shortcut; settling and drawing a frame give
        // its node real bounds.
        pressKey(activity, KeyEvent.KEYCODE_SETTINGS)
        settle()
        drawFrame(activity)
        // The shortcut is found by its label, read from a string resource by its id.
        val inputs = activity.getString(2131492888)
        // The centre of the node's window bounds gives the coordinates for both taps.
        val shortcut = semanticsNodes(activity.window.decorView).first { inputs in nodeTexts(it) }.boundsInWindow.center
        activity.startScreensaver(true)
        assertTrue(activity.viewModel.isScreensaverOn())

        tap(activity, shortcut.x, shortcut.y)
        assertFalse(activity.viewModel.isScreensaverOn())
        // The first tap ends the screensaver and leaves the page on Main.
        assertEquals("the tap that ended the screensaver pressed nothing", Screen.Main, activity.viewModel.page.value)

        // After the screen settles and redraws, the same point is tapped again and now reaches the
        // shortcut, which switches the page to Inputs.
        settle()
        drawFrame(activity)
        tap(activity, shortcut.x, shortcut.y)
        assertEquals(Screen.Inputs, activity.viewModel.page.value)
    }
}
