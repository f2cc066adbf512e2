/*
 * Covers three behaviours: the screensaver started from Home's menu, the media keys that skip
 * between films while it runs, and how Home is hosted on a 4K panel. The films test installs its
 * own ExoPlayer as AerialView.current, which is shared static state. For that reason the
 * after-test step releases the player and clears the field for later tests. The 4K test replaces
 * the default display's modes through Robolectric's display shadow before Home starts, then
 * inspects the view hosted under the content frame.
 */
package com.belsalor.launcher

import android.net.Uri
import android.view.Display
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.coroutines.FilmLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import saver.AerialView
import java.io.File

/** W5 (screensaver from Home's menu), W6 (the screensaver's remote keys skip films), W17 (Home drawn at a 4K panel's size). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class ScreensaverJobsTest {
    @After
    fun tearDown() {
        AerialView.current?.player?.release()
        AerialView.current = null
    }

    @Test
    fun w5_theScreensaverEntryOfHomesMenuStartsTheScreensaver() {
        val activity = startHome()
        // Two up presses, each followed by a settle, bring Home to the menu that holds the
        // Screensaver entry.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
        settle()
        pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
        settle()
        chooseEntry(activity, "Screensaver")
        assertTrue("the screensaver shows", activity.viewModel.isScreensaverOn())
        // The entry's text being gone from the screen shows that the menu closed.
        assertTrue("the menu closed", "Screensaver" !in screenTexts(activity))
    }

    @Test
    fun w6_nextAndPreviousSkipTheFilmAndKeepTheScreensaver() {
        val activity = startHome()
        val films = File(activity.filesDir, "videos").apply { mkdirs() }
        val items = listOf("dunes.mp4", "reef.mp4").map { name ->
            val file = File(films, name).apply { writeBytes(ByteArray(64)) }
            MediaItem.Builder().setUri(Uri.fromFile(file)).setMediaId(name).build()
        }
        val player = ExoPlayer.Builder(activity).build()
        player.setMediaItems(items)
        // Set as current so that the screensaver's media keys act on this player.
        AerialView.current = AerialView(player)
        activity.startScreensaver(true)
        assertTrue(activity.viewModel.isScreensaverOn())

        // NEXT moves from dunes.mp4 to reef.mp4, and PREVIOUS moves back again.
        pressKey(activity, KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals("reef.mp4", player.currentMediaItem?.mediaId)
        assertTrue("a skip does not end the screensaver", activity.viewModel.isScreensaverOn())

        pressKey(activity, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertEquals("dunes.mp4", player.currentMediaItem?.mediaId)
        assertTrue(activity.viewModel.isScreensaverOn())

        // A key other than the skip keys, here DPAD_CENTER, ends the screensaver.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse("another key ends it", activity.viewModel.isScreensaverOn())
    }

    /** The TV's panel is 4K while its UI is laid out at 960x540. */
    private fun uhdPanel() {
        val global = android.hardware.display.DisplayManagerGlobal.getInstance()
        val info = global.getDisplayInfo(Display.DEFAULT_DISPLAY)
        // A single 3840x2160 mode at 60 Hz is offered to both the system and apps.
        val mode = Display.Mode(info.modeId, 3840, 2160, 60f)
        info.supportedModes = arrayOf(mode)
        info.appsSupportedModes = arrayOf(mode)
        // changeDisplay is not public on the shadow, so it is looked up by reflection, made
        // accessible, and invoked on the shadow extracted from the global display manager.
        org.robolectric.shadows.ShadowDisplayManagerGlobal::class.java
            .getDeclaredMethod("changeDisplay", Int::class.javaPrimitiveType, android.view.DisplayInfo::class.java)
            .apply { isAccessible = true }
            .invoke(org.robolectric.shadow.api.Shadow.extract(global), Display.DEFAULT_DISPLAY, info)
    }

    /**
     * The first child under the content frame is the view that hosts Home.
     */
    private fun host(activity: MainActivity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    @Test
    fun w17_aUhdPanelHostsHomeInTheFilmLayoutUnlessTheLastStartWasTooSlow() {
        uhdPanel()
        val activity = startHome()
        val host = host(activity)
        assertTrue("hosted in $host (${system.UhdScale.mode})", host is FilmLayout)
        // FilmLayout's canvas must hold exactly one child, which is Home's content.
        assertTrue("Home's content is drawn by the UHD canvas", (host as FilmLayout).canvasView.childCount == 1)
        assertTrue("the self-check measures", host.canvasView.stats.enabled)

        // The self-check found the canvas too slow: the next start draws at the UI's size.
        activity.getSharedPreferences("uhd_canvas", 0).edit().putBoolean("slow", true).commit()
        val next = startHomeController().get()
        assertFalse("drawn at the UI's size", host(next) is FilmLayout)
    }
}
