/*
 * Runs the weather city picker from Home's personalize overlay and checks both what a pick stores
 * in the "weather" preferences and how the picker closes. Before each test a local server starts
 * on an empty temporary directory, and the "system" preference weather_base points at it, so city
 * look-ups go to that server. One test picks a city that is found and waits for the stored place.
 * The other picks a city that is not found, checks that nothing is stored, and finds the text-less
 * close button by its position above the action button.
 */
package app.wallpaper

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.launcher.ui.focusable
import app.launcher.ui.openPersonalize
import app.launcher.ui.pressOn
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.drawFrame
import com.belsalor.launcher.nodeTexts
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.screenTexts
import com.belsalor.launcher.semanticsNodes
import com.belsalor.launcher.settle
import com.belsalor.launcher.startHome
import com.belsalor.launcher.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.LocalServer
import java.nio.file.Files

/**
 * Job P12: the weather city picker, opened from the weather location row of Home's menu; a picked city is looked up
 * (the bundled list, which this build lacks, then the geocoding service: its stand-in on this machine).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class CityPickerTest {
    private lateinit var server: LocalServer

    @Before
    fun serve() {
        // The server starts on an empty temporary directory, and commit stores its address before
        // Home starts.
        server = LocalServer(Files.createTempDirectory("weather"), 0)
        RuntimeEnvironment.getApplication().getSharedPreferences("system", Context.MODE_PRIVATE).edit()
            .putString("weather_base", server.base()).commit()
    }

    @After
    fun stop() = server.close()

    /**
     * The picker writes the chosen place to the "weather" preferences, which are read fresh on
     * every call.
     */
    private fun weatherPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("weather", Context.MODE_PRIVATE)

    private fun openPicker(activity: MainActivity) {
        openPersonalize(activity)
        pressOn(activity, "Weather location")
        drawFrame(activity)
        // The picker's title must be on screen before a city is chosen.
        assertTrue(screenTexts(activity).toString(), "Choose your city" in screenTexts(activity))
    }

    @Test
    fun aPickedCityIsLookedUpAndBecomesTheWeathersPlace() {
        val activity = startHome()
        openPicker(activity)
        pressOn(activity, "Hangzhou")
        // The look-up runs in the background; the chosen flag is the last sign that it finished.
        waitUntil(activity, "the city looked up") { weatherPrefs().getBoolean("chosen", false) }
        assertEquals("Hangzhou", weatherPrefs().getString("name", null))
        // The latitude is stored as a string and compared within 1e-5.
        assertEquals(30.29365, weatherPrefs().getString("lat", null)!!.toDouble(), 1e-5)
        assertTrue(weather.WeatherApi.chosen.value)
    }

    @Test
    fun aCityTheServiceDoesNotKnowLeavesThePlaceAndTheCloseButtonClosesThePicker() {
        val activity = startHome()
        openPicker(activity)
        pressOn(activity, "Beijing")
        // Waits until the progress text is gone, which happens whether the look-up found the city
        // or not.
        waitUntil(activity, "the look-up done") { "Looking up the city…" !in screenTexts(activity) }
        assertFalse(weatherPrefs().getBoolean("chosen", false))
        // The close button (a cross, no text) stands above the picker's action button.
        val action = focusable(activity, "Reset position").boundsInRoot
        // Candidates take focus, have no text of their own or in their children, and end at or
        // above the top of the action button.
        val close = semanticsNodes(activity.window.decorView).filter {
            it.config.getOrNull(SemanticsActions.RequestFocus) != null && nodeTexts(it).isEmpty() &&
                it.children.all { c -> nodeTexts(c).isEmpty() } && it.boundsInRoot.bottom <= action.top
        }.minByOrNull { action.top - it.boundsInRoot.bottom + kotlin.math.abs(action.left - it.boundsInRoot.left) }!!
        // The focus is requested through semantics, and D-pad center then presses the button, as a
        // remote would.
        close.config[SemanticsActions.RequestFocus].action!!.invoke()
        settle()
        pressKey(activity, android.view.KeyEvent.KEYCODE_DPAD_CENTER)
        settle()
        drawFrame(activity)
        assertFalse("Choose your city" in screenTexts(activity))
    }
}
