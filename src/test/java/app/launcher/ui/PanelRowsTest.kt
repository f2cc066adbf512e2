/*
 * Drives Home's personalize menu with the shared helpers openPersonalize, pressOn and screenTexts
 * to check two of its rows. A third test composes the tone row alone in a plain activity. The
 * films-in-apps test presses Yes, then reads both FilmInAppsSetting and the system preferences
 * key. The status test shows the version read from the package info. FilmInAppsSetting keeps its
 * value between tests in one process, so the @After method sets it back to false.
 */
package app.launcher.ui

import aerial.guard.ActionRequest
import android.os.Looper
import com.belsalor.launcher.MainActivity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import com.belsalor.launcher.newProcess
import com.belsalor.launcher.nodeTexts
import com.belsalor.launcher.screenTexts
import com.belsalor.launcher.semanticsNodes
import com.belsalor.launcher.startHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs P6 (the status group's tone row) and P8 (the yes/no chooser of the films-in-apps row) in Home's menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class PanelRowsTest {
    @After
    fun defaults() = state.FilmInAppsSetting.setEnabled(false)

    @Test
    fun filmsInAppsYesNoChooserStoresTheChoice() {
        val activity = startHome()
        openPersonalize(activity)
        pressOn(activity, "Yes", within = "Films in apps")
        assertTrue(state.FilmInAppsSetting.isEnabled())
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("system", 0).getBoolean("film_in_app", false))
    }

    @Test
    fun statusGroupShowsTheVersionAndTheUpdateStatesToneAndItsButtonRunsTheUpdateEntry() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the versionName that Robolectric's package manager reports for this app before Home
        // starts, so the status row shows 2.4.1 as a button.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.4.1"
        val activity = startHome()
        openPersonalize(activity)
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), "Status" in texts && "Normal" in texts)
        // Home hands its menu's close as the update entry while no update is available.
        pressOn(activity, "2.4.1", within = "Status")
        // ActionRequest(null, 7) is the state openPersonalize checks for an open menu. Pressing
        // the version button must leave that state, which shows the button's entry ran.
        assertNotEquals(ActionRequest(null, 7), activity.viewModel.actionState.value)
    }

    @Test
    fun eachToneHasItsOwnText() {
        newProcess()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val scope = rememberCoroutineScope()
            val scroll = rememberScrollState()
            Column {
                for (tone in model.StatusTone.entries) {
                    // Each StatusTone gets its own Group, passed 1 + ordinal so every group gets a
                    // different number, and holding that tone's OptionRow with a callback that
                    // does nothing.
                    com.belsalor.launcher.ui.wallpaper.Group(compose.runtime.AppComposer.wrap(currentComposer), 1 + tone.ordinal,
                        OptionRow(tone, scope, scroll, { Unit }))
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val texts = semanticsNodes(activity.window.decorView).flatMap(::nodeTexts)
        // The filter keeps only the three tone texts, in tree order. This checks that each tone
        // shows its own text and that the texts appear in the order of entries.
        assertEquals(listOf("Normal", "Active", "Needs attention"), texts.filter { it in setOf("Normal", "Active", "Needs attention") })
    }
}
