package com.belsalor.launcher

import aerial.guard.ItemAction
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import settings.FeatureFlags

/**
 * Job H12 (the part Home joins): after the menu over Home closes, the focus comes back to the tile it left
 * (CanvasDrawer 1); when the focused tile goes, the tile at its place takes the focus (PictureLoadJob). Back on Home
 * (HomeBackAction): on a lower row the focus goes to the same column of the first row; on the first row Back starts
 * the screensaver only when the setting asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeShelfTest {
    /** The tile Menu asks the menu for: the focused one. */
    private fun menuTile(activity: MainActivity): String? {
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        return (activity.viewModel.actionState.value as? ItemAction)?.item
    }

    @Test
    fun h12_theFocusComesBackAfterTheMenuAndMovesToTheTileAtTheGoneTilesPlace() {
        val activity = startHome()
        val keys = activity.viewModel.getApps().map { it.key }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        settle()
        assertEquals(keys[1], menuTile(activity))
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertEquals(keys[1], menuTile(activity))
        chooseEntry(activity, "Hide")
        assertEquals(keys[2], menuTile(activity))
    }

    @Test
    fun h12_backOnALowerRowGoesUpToItsColumnAndOnTheFirstRowStartsTheScreensaverOnlyWhenSet() {
        installTvApp("com.example.radio", "Radio")
        installTvApp("com.example.sports", "Sports")
        val activity = startHome { it.putInt("home_columns", 3) }
        val keys = activity.viewModel.getApps().map { it.key }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        settle()
        assertEquals(keys[4], menuTile(activity))
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()

        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertEquals(keys[1], menuTile(activity))
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()

        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertFalse(activity.viewModel.isScreensaverOn())
        FeatureFlags.chooseBackStartsScreensaver(true)
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertTrue(activity.viewModel.isScreensaverOn())
    }
}
