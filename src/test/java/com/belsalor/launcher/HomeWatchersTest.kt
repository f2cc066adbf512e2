/*
 * While Home is running, turns kids mode on with only News allowed, then off again through a
 * ConfigReceiver broadcast. After each change it waits for the visible apps to follow.
 */
package com.belsalor.launcher

import android.content.Intent
import com.belsalor.launcher.guard.ConfigReceiver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.KidsMode

/** H17: what Home watches while it lives: the settings that change its apps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeWatchersTest {
    private fun labels(activity: MainActivity) = activity.viewModel.visibleApps.value.map { it.label }

    @Test
    fun h17_kidsModeOnAndOffChangesHomesApps() {
        val activity = startHome()
        // The allowed set is stored before kids mode is enabled, so the list shown after the
        // switch contains only News.
        KidsMode.setAllowed(setOf("com.example.news"))
        KidsMode.setEnabled(true)
        // waitUntil polls, because the change reaches Home's visible list only after the settings
        // change.
        waitUntil(activity, "Kids mode's apps") { labels(activity) == listOf("News") }
        val app = RuntimeEnvironment.getApplication()
        // An explicit broadcast to ConfigReceiver with kids_off set to true turns kids mode off.
        app.sendBroadcast(Intent().setClass(app, ConfigReceiver::class.java).putExtra("kids_off", true))
        waitUntil(activity, "all apps again") { labels(activity) == listOf("Films", "Music", "News") }
    }
}
