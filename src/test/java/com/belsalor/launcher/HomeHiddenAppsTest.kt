/*
 * Checks the hidden-apps sheet on a started Home. In the first test, one app is stored as hidden
 * and Home's menu is reached with two Ups. The test then presses the "Hidden apps (1)" entry and
 * the Films card by invoking their semantics click actions. It checks the dialog, the app list,
 * the stored set and the sheet's empty text. The second test hides the only shown tile through its
 * menu and expects the sheet to open by itself, listing all three apps.
 */
package com.belsalor.launcher

import aerial.guard.Page
import aerial.guard.PageDialog
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job M3: the hidden-apps sheet (AppMenuKt.UnhideSheet) lists the hidden apps; OK on one shows it on Home again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeHiddenAppsTest {
    /**
     * A getter, not a stored value, so each use reads the Application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeMenusHiddenAppsEntryUnhidesTheChosenApp() {
        // commit() writes synchronously, so the hidden set is already stored when Home starts and
        // loads its apps; that is why Films is absent from the screen on the next lines.
        app.getSharedPreferences("apps", 0).edit().putStringSet("hidden", setOf("com.example.films")).commit()
        val activity = startHome()
        assertFalse("Films" in screenTexts(activity))
        // Up to the clock, Up again opens Home's menu; its first entry names the hidden apps and their count.
        repeat(2) { pressKey(activity, KeyEvent.KEYCODE_DPAD_UP); settle() }
        // OK on it (the entry's click; the menu's first focus is PanelContent's, not this job's).
        fun texts(n: androidx.compose.ui.semantics.SemanticsNode): List<String> = nodeTexts(n) + n.children.flatMap(::texts)
        // The clickable node may not carry the label itself, so the local texts() gathers the
        // node's own texts and every descendant's before matching "Hidden apps (1)".
        val entry = semanticsNodes(activity.window.decorView)
            .first { SemanticsActions.OnClick in it.config && "Hidden apps (1)" in texts(it) }
        // The !! fails the test at once if the entry's click action has no lambda.
        entry.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(PageDialog(Page.HiddenApps), activity.viewModel.dialog.value)
        // The whole screen text is the failure message, so a miss shows what was on screen
        // instead.
        assertTrue(screenTexts(activity).toString(), "Select an app to show it on Home again." in screenTexts(activity))
        val card = semanticsNodes(activity.window.decorView)
            .first { SemanticsActions.OnClick in it.config && "Films" in texts(it) }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertTrue(activity.viewModel.getApps().any { it.key == "com.example.films" })
        // The stored set must end empty, not removed: with null as the default, a missing key
        // would fail this equality.
        assertEquals(emptySet<String>(), app.getSharedPreferences("apps", 0).getStringSet("hidden", null))
        // The sheet stays open after the unhide and shows its empty state.
        assertTrue(screenTexts(activity).toString(), "No hidden apps" in screenTexts(activity))
    }

    @Test
    fun hidingTheLastAppOpensTheSheet() {
        // Two of the three apps are hidden, so Music is the only tile and Menu opens on it.
        app.getSharedPreferences("apps", 0).edit()
            .putStringSet("hidden", setOf("com.example.films", "com.example.news")).commit()
        val activity = startHome()
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        chooseEntry(activity, "Hide")
        assertEquals(PageDialog(Page.HiddenApps), activity.viewModel.dialog.value)
        // The list holds the newly hidden Music together with the two already hidden, expected in
        // label order.
        assertEquals(listOf("Films", "Music", "News"), activity.viewModel.hiddenList.value.map { it.label })
    }
}
