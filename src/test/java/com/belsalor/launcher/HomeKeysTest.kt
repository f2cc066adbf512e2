/*
 * Presses remote keys on a freshly started Home and reads the view model's actionState or page
 * after each settle. Menu right after start targets the first tile. Two Ups open Home's own menu,
 * and Menu closes it again once its first entry holds the focus. The TV-input key switches to the
 * Inputs page with no action pending. While kids mode is on, the Settings key leaves the page
 * unchanged.
 */
package com.belsalor.launcher

import aerial.guard.ActionRequest
import aerial.guard.EmptyState
import aerial.guard.ItemAction
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import state.Screen

/** Job H6: the remote keys on the started Home (KeyHandler), and the first focus they rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeKeysTest {
    @Test
    fun menuRightAfterStartIsTheFirstTilesMenu() {
        val activity = startHome()
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        // An ItemAction for Films, the first tile, shows that the focus starts on the first tile.
        assertEquals(ItemAction("com.example.films"), activity.viewModel.actionState.value)
    }

    @Test
    fun upToTheClockThenUpOpensHomesMenuAndMenuClosesIt() {
        val activity = startHome()
        pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
        settle()
        // takeIf turns EmptyState into null, so this passes whether the first Up left actionState
        // null or EmptyState: either way no action is open.
        assertEquals(null, activity.viewModel.actionState.value.takeIf { it != EmptyState.INSTANCE })
        pressKey(activity, KeyEvent.KEYCODE_DPAD_UP)
        settle()
        // The second Up yields an ActionRequest with no item, and the menu's "Screensaver" text
        // appears on screen.
        assertEquals(ActionRequest(null, 7), activity.viewModel.actionState.value)
        assertTrue(screenTexts(activity).toString(), "Screensaver" in screenTexts(activity))
        // Menu again once the menu has taken the focus onto its first entry.
        waitUntil(activity, "the menu's focus") { focusedTexts(activity).any { it.startsWith("Hidden apps") } }
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        // Menu again clears actionState back to EmptyState, and the menu's text leaves the screen.
        assertEquals(EmptyState.INSTANCE, activity.viewModel.actionState.value)
        assertTrue(screenTexts(activity).toString(), "Screensaver" !in screenTexts(activity))
    }

    @Test
    fun tvInputKeyOpensTheInputPage() {
        val activity = startHome()
        pressKey(activity, KeyEvent.KEYCODE_TV_INPUT)
        settle()
        assertEquals(Screen.Inputs, activity.viewModel.page.value)
        assertEquals(EmptyState.INSTANCE, activity.viewModel.actionState.value)
    }

    @Test
    fun kidsModeSwallowsTheSettingsKey() {
        val activity = startHome()
        // KidsMode is set through a static call, so the finally block turns it off even when the
        // assertion fails.
        prefs.KidsMode.setEnabled(true)
        try {
            pressKey(activity, KeyEvent.KEYCODE_SETTINGS)
            settle()
            // The page stays home.MainPage: the Settings key did not switch it.
            assertEquals(home.MainPage, activity.viewModel.page.value)
        } finally {
            prefs.KidsMode.setEnabled(false)
        }
    }
}
