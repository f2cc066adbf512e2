package app.launcher.ui

import aerial.guard.ActionRequest
import aerial.guard.Page
import aerial.guard.PageDialog
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.drawFrame
import com.belsalor.launcher.focusedTexts
import com.belsalor.launcher.installTvApp
import com.belsalor.launcher.nodeTexts
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.screenTexts
import com.belsalor.launcher.semanticsNodes
import com.belsalor.launcher.settle
import com.belsalor.launcher.startHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import settings.FeatureFlags

/** Opens Home's menu as the remote does: Up to the clock area, Up again. */
internal fun openPersonalize(activity: MainActivity) {
    pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
    settle()
    pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
    settle()
    check(activity.viewModel.actionState.value == ActionRequest(null, 7)) { "menu not open" }
    awaitPanelFocus(activity)
}

/**
 * Waits for the personalize panel to take the focus onto its first entry once it has settled, so that the focus does
 * not move under a later key; on a busy machine the looper alone runs on after 10 settles, a minute at most.
 */
internal fun awaitPanelFocus(activity: MainActivity) {
    var waits = 0
    val deadline = System.currentTimeMillis() + 60_000
    while (focusedTexts(activity).none { it.startsWith("Hidden apps") } && System.currentTimeMillis() < deadline) {
        if (waits++ < 10) settle() else { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}

/**
 * The focusable node (a button, a chip) whose own texts hold [label]; with [within], the first such node after the
 * title of the row [within] (rows stand below their titles; rows out of the panel's view have no bounds to go by).
 */
internal fun focusable(activity: MainActivity, label: String, within: String? = null): SemanticsNode {
    fun subtree(n: SemanticsNode): List<String> = nodeTexts(n) + n.children.flatMap(::subtree)
    val nodes = semanticsNodes(activity.window.decorView)
    fun candidate(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.RequestFocus) != null && label in subtree(n)
    if (within == null) return nodes.filter(::candidate).minByOrNull { subtree(it).size } ?: error("no focusable $label in ${screenTexts(activity)}")
    val title = nodes.indexOfFirst { within in nodeTexts(it) }
    check(title >= 0) { "no row $within in ${screenTexts(activity)}" }
    return nodes.drop(title + 1).firstOrNull(::candidate) ?: error("no focusable $label under $within in ${screenTexts(activity)}")
}

/** Moves the focus to [label] (in the row titled [within]) and presses OK on it. */
internal fun pressOn(activity: MainActivity, label: String, within: String? = null) {
    // The panel may still take the focus onto its first entry as it settles: asked again then.
    var tries = 0
    do {
        focusable(activity, label, within).config[SemanticsActions.RequestFocus].action!!.invoke()
        settle()
    } while (label !in focusedTexts(activity) && tries++ < 5)
    check(label in focusedTexts(activity)) { "focus on $label: ${focusedTexts(activity)}" }
    pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
    settle()
}

private fun settingsPrefs() = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)

/** Jobs P1, P2, P3, P5, P9 and P14's home lock: Home's menu (the personalize overlay), its entries and its settings rows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class PersonalizeTest {
    @After
    fun defaults() {
        // The settings object outlives the test (one process): back to the values a fresh one starts with.
        FeatureFlags.chooseHomeColumns(5)
        FeatureFlags.chooseOneRowHome(false)
        FeatureFlags.chooseScreensaverMinutes(5)
        FeatureFlags.setPin(null, false)
        FeatureFlags.chooseClockRight(false)
        FeatureFlags.setPhotoMinutes(1)
        prefs.KidsMode.setEnabled(false)
    }

    @Test
    fun appsPerRowLaysHomesGridOutInThatManyColumns() {
        installTvApp("com.example.games", "Games")
        val activity = startHome()
        assertEquals(1, tileCenters(activity).map { it.y }.distinct().size)
        openPersonalize(activity)
        pressOn(activity, "3", within = "Apps per row")
        assertEquals(3, settingsPrefs().getInt("home_columns", 0))
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        drawFrame(activity)
        // The fourth tile starts a second row, under the first.
        val tiles = tileCenters(activity)
        assertEquals(tiles[0].x, tiles[3].x, 0.5f)
        assertTrue(tiles[3].y > tiles[2].y)
    }

    /** The centres of Home's tiles in their order: the focusable nodes that hold no text (the clock area does). */
    private fun tileCenters(activity: MainActivity) = semanticsNodes(activity.window.decorView).filter {
        it.config.getOrNull(SemanticsActions.RequestFocus) != null && nodeTexts(it).isEmpty() &&
            it.children.all { c -> nodeTexts(c).isEmpty() }
    }.map { it.boundsInRoot.center }

    @Test
    fun lockHomeEntryEntersKidsModeWhichRestrictsHomesKeys() {
        val activity = startHome()
        openPersonalize(activity)
        pressOn(activity, "Lock Home")
        assertTrue(prefs.KidsMode.enabledState.value)
        // Home keeps the keys Kids mode restricts: the Settings key no longer opens the panel.
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        pressKey(activity, KeyEvent.KEYCODE_SETTINGS)
        settle()
        assertEquals(home.MainPage, activity.viewModel.page.value)
    }

    @Test
    fun clockPositionAndPhotoTimeRowsStoreTheirChoice() {
        val activity = startHome()
        openPersonalize(activity)
        pressOn(activity, "Right", within = "Clock position")
        assertTrue(settingsPrefs().getBoolean("clock_right", false))
        pressOn(activity, "1 h", within = "Timeout")
        assertEquals(60, settingsPrefs().getInt("photo_minutes", 0))
    }

    @Test
    fun oneRowIsStoredAndHomeReadsIt() {
        val activity = startHome()
        openPersonalize(activity)
        pressOn(activity, "One row", within = "Rows")
        assertTrue(settingsPrefs().getBoolean("one_row_home", false))
        assertTrue(settings.HomeLayoutFlags.current().singleRow)
    }

    @Test
    fun screensaverStartAfterSetsTheIdleDelay() {
        val activity = startHome()
        openPersonalize(activity)
        pressOn(activity, "15 min", within = "Start after")
        assertEquals(15, settingsPrefs().getInt("screensaver_minutes", 0))
        assertEquals(15 * 60000L, activity.screensaverDelay())
    }
}
