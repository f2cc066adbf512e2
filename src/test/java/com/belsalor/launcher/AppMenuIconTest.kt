package com.belsalor.launcher

import android.view.KeyEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** M10: an app with a picture chosen in the icon library has the menu entry that reloads Home with the icons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class AppMenuIconTest {
    private fun labels(activity: MainActivity) = activity.viewModel.visibleApps.value.map { it.label }

    @Test
    fun m10_iconEntryReloadsHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("icon_library", 0).edit()
            .putString("chosen:com.example.films", "films/banner.png").commit()
        val activity = startHome()
        // An app that came without a broadcast shows only when Home reloads.
        installTvApp("com.example.radio", "Radio")
        assertFalse(labels(activity).contains("Radio"))
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        chooseEntry(activity, activity.getString(2131493039))
        waitUntil(activity, "Home reloaded") { labels(activity).contains("Radio") }
        assertTrue(activity.viewModel.actionState.value !is aerial.guard.ItemAction)
    }
}
