package com.belsalor.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the program as Android does (HOME intent) with three TV apps installed, and opens one of its tiles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeStartTest {
    @Test
    fun homeShowsTheInstalledAppsAndOpensOne() {
        // Home with the TV apps; the user's "show all names" setting puts each app's name under its tile.
        val activity = startHome()
        val root = activity.window.decorView
        screenshot(root, File(System.getProperty("home.screenshot", "target/home.png")))
        val all = semanticsNodes(root)
        val labels = all.flatMap(::nodeTexts)
        for ((_, label) in tvApps) assertTrue("tile $label in $labels", labels.contains(label))
        // Focus starts on the first tile (Films, Music, News by name): two presses right, then OK opens News.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)) pressKey(activity, key)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(activity).nextStartedActivity
        assertEquals("com.example.news", started.component?.packageName ?: started.`package`)
    }

    @Test
    fun h2_anAppInstalledWhileHomeWasAwayShowsAsSoonAsHomeStartsAgain() {
        installTvApps()
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("show_all_names", true).commit()
        val controller = startHomeController()
        val activity = controller.get()
        waitUntil(activity, "Home's first load") { activity.viewModel.isLoaded() }
        controller.pause().stop()
        // No broadcast tells Home: only its start re-reads the apps.
        installTvApp("com.example.weather", "Weather")
        controller.start().resume()
        settle()
        drawFrame(activity)
        assertTrue("Weather in ${screenTexts(activity)}", "Weather" in screenTexts(activity))
    }

    private fun screenshot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
