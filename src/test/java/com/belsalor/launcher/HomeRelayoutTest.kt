/*
 * Adds two apps for five tiles, starts Home and sends ConfigReceiver an explicit broadcast that
 * sets the columns to three. It then checks FeatureFlags and checks the grid through focus: Down
 * from the first tile followed by Menu must target Radio. Sports must still be among the visible
 * apps.
 */
package com.belsalor.launcher

import aerial.guard.ItemAction
import android.content.Intent
import android.view.KeyEvent
import com.belsalor.launcher.guard.ConfigReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import settings.FeatureFlags

/** H10: settings that change Home's layout while it runs (tile style → tile width, columns) relayout or reload it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class HomeRelayoutTest {
    private fun labels(activity: MainActivity) = activity.viewModel.visibleApps.value.map { it.label }

    @Test
    fun h10_columnsSetByTheConfigBroadcastRelayoutTheGrid() {
        // Five tiles (Films, Music, News, Radio, Sports) fill more than one row at three columns.
        installTvApp("com.example.radio", "Radio")
        installTvApp("com.example.sports", "Sports")
        val activity = startHome()
        val app = RuntimeEnvironment.getApplication()
        // The intent is explicit (setClass), so it reaches ConfigReceiver without any action
        // filter; home_columns carries the new count.
        app.sendBroadcast(Intent().setClass(app, ConfigReceiver::class.java).putExtra("home_columns", 3))
        settle()
        assertEquals(3, FeatureFlags.homeColumns())
        // Three to a row: Down from the first tile reaches the fourth.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        settle()
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        // With three columns, Down from index 0 lands on index 3, the fourth tile, Radio.
        assertEquals(ItemAction("com.example.radio"), activity.viewModel.actionState.value)
        assertTrue(labels(activity).contains("Sports"))
    }
}
