package com.belsalor.launcher

import aerial.guard.EmptyState
import aerial.guard.ItemAction
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs M0 and M2: Menu on a tile opens the app's action menu; its Hide entry takes the tile off Home and stores it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class AppMenuTest {
    private fun idle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) }

    @Test
    fun menuOnATileHidesTheApp() {
        installTvApps()
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("show_all_names", true).commit()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val activity = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) }
        val root = activity.window.decorView
        assertFalse("no menu before Menu", semanticsNodes(root).flatMap(::nodeTexts).contains("Hide"))

        // Right and back Left puts the focus on the first tile (Films) as Home's keys see it; Menu asks for its menu.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        idle()
        val action = activity.viewModel.actionState.value
        assertTrue("action $action", action is ItemAction && action.item == "com.example.films")
        val labels = semanticsNodes(root).flatMap(::nodeTexts)
        for (entry in listOf("Move", "Add to folder", "Hide", "Open at power on", "Uninstall")) assertTrue("entry $entry in $labels", labels.contains(entry))

        // The menu puts the focus on its first entry; Down to the hide entry (a plain app gets "Hide"),
        // then OK chooses it.
        fun subtree(n: SemanticsNode): List<String> = nodeTexts(n) + n.children.flatMap(::subtree)
        fun focused() = semanticsNodes(root).filter { it.config.getOrNull(SemanticsProperties.Focused) == true }.flatMap(::subtree)
        var downs = 0
        while ("Hide" !in focused() && downs < 8) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN); idle(); downs++ }
        assertTrue("focus on the hide entry: ${focused()}", "Hide" in focused())
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idle()

        // Stored in the view model's prefs "apps" (AppStore, string set "hidden").
        val stored = activity.viewModel.getApp().getSharedPreferences("apps", 0).getStringSet("hidden", null)
        assertNotNull(stored)
        assertEquals(setOf("com.example.films"), stored)
        assertTrue(activity.viewModel.getApps().none { it.key == "com.example.films" })
        val after = semanticsNodes(root).flatMap(::nodeTexts)
        assertFalse("Films gone from $after", after.contains("Films"))
        assertTrue("News stays in $after", after.contains("News"))
        assertFalse("menu closed: $after", after.contains("Hide"))
        assertTrue(activity.viewModel.actionState.value.let { it == null || it is EmptyState })
    }
}
