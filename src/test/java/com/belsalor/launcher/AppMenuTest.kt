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
    @Test
    fun menuOnATileHidesTheApp() {
        val activity = startHome()
        val root = activity.window.decorView
        assertFalse("no menu before Menu", semanticsNodes(root).flatMap(::nodeTexts).contains("Hide"))

        // The first tile (Films) has the focus; Menu asks for its menu.
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        val action = activity.viewModel.actionState.value
        assertTrue("action $action", action is ItemAction && action.item == "com.example.films")
        val labels = semanticsNodes(root).flatMap(::nodeTexts)
        for (entry in listOf("Move", "Add to folder", "Hide", "Open at power on", "Uninstall")) assertTrue("entry $entry in $labels", labels.contains(entry))

        // The menu puts the focus on its first entry; Down to the hide entry (a plain app gets "Hide"), then OK.
        chooseEntry(activity, "Hide")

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
