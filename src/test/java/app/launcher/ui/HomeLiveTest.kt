package app.launcher.ui

import android.media.tv.TvContract
import android.media.tv.TvView
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.installTvInputs
import com.belsalor.launcher.newMediaRepository
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.removeTvInputs
import com.belsalor.launcher.startHomeController
import com.belsalor.launcher.tvInputSessions
import com.belsalor.launcher.waitUntil
import media.MediaSourceRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * H15: the TV's input as Home's live wallpaper. Choosing Live in the source picker puts a TvView behind Home that
 * tunes the input's passthrough channel 800 ms after its tag is set; leaving Home lets it go.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeLiveTest {
    private val console = "com.example.tvinput/.HdmiInput/HW1"
    private val bluRay = "com.example.tvinput/.HdmiInput/HW2"

    @After
    fun noInputs() = removeTvInputs()

    private fun tvView(view: View): TvView? = view as? TvView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { tvView(group.getChildAt(it)) } }

    private fun step(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun h15_liveShowsTheRecordedInputBehindHomeTunesItsPassthroughChannelAndLetsItGoOnLeaving() {
        installTvInputs(console to "Game console", bluRay to "Blu-ray")
        // The input opened last from Home.
        RuntimeEnvironment.getApplication().getSharedPreferences("recent", 0).edit().putString("inputs",
            "[\"${android.content.Intent(android.content.Intent.ACTION_VIEW, TvContract.buildChannelUriForPassthroughInput(bluRay)).toUri(android.content.Intent.URI_INTENT_SCHEME)}\"]").commit()
        newMediaRepository()
        val controller = startHomeController()
        val activity: MainActivity = controller.get()
        waitUntil(activity, "Home's apps") { activity.viewModel.isLoaded() }
        openPersonalize(activity)
        // Live is the row's first tile.
        focus(tiles(activity)[0])
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(MediaSourceRepository.LIVE, MediaSourceRepository.getSelectedSourceId())
        var waits = 0
        while (tvView(activity.window.decorView) == null && waits++ < 10) step(50)
        assertEquals("$bluRay#1", tvView(activity.window.decorView)!!.tag)

        // Home comes back before the tune: only the new tag is tuned, 800 ms after it was set.
        controller.pause().resume()
        step(100)
        val view = tvView(activity.window.decorView)!!
        assertEquals("$bluRay#2", view.tag)
        step(600)
        assertEquals(emptyList<String>(), tvInputSessions)
        step(300)
        assertEquals(listOf(bluRay), tvInputSessions)

        controller.pause()
        step(100)
        assertNull(tvView(activity.window.decorView))
        assertNull("the view was reset as it went", view.tag)
    }
}
