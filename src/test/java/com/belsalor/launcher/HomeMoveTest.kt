/*
 * Tests tile order on Home. The first test enters move mode from a tile's menu and moves the first
 * tile to the end with two Rights. OK leaves move mode, after which Right moves only the focus. A
 * second MainActivity then starts in the same sandbox and must show the same order, and the stored
 * order is emptied afterwards. The second test installs two extra leanback apps whose labels sort
 * against the expected result. The default order must put one of them first and the other last.
 */
package com.belsalor.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Jobs M1 and H7 (Move from the app menu, arrows reorder, OK leaves, the order is kept) and H11 (the default order). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeMoveTest {
    /**
     * The order is read as app keys, in the order getApps() returns them.
     */
    private fun order(activity: MainActivity) = activity.viewModel.getApps().map { it.key }

    @Test
    fun moveModeReordersTheTilesAndTheNextStartKeepsTheOrder() {
        val activity = startHome()
        assertEquals(listOf("com.example.films", "com.example.music", "com.example.news"), order(activity))
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        chooseEntry(activity, "Move")
        assertEquals(true, activity.viewModel.isEditing.value)
        // Each Right moves the focused Films one place: [films, music, news] becomes [music,
        // films, news], then [music, news, films].
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        settle()
        assertEquals(listOf("com.example.music", "com.example.news", "com.example.films"), order(activity))
        // OK ends move mode, so the next Right moves the focus and leaves the order as it was.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        settle()
        assertFalse("move mode ends", activity.viewModel.isEditing.value)
        // Right now moves the focus, not the tile.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        settle()
        assertEquals(listOf("com.example.music", "com.example.news", "com.example.films"), order(activity))

        // A second activity from the same HOME intent, in the same Application and preferences;
        // setup() takes it through create, start and resume.
        val again = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        settle()
        try {
            assertEquals(listOf("com.example.music", "com.example.news", "com.example.films"), order(again))
        } finally {
            // The stored order outlives this test's Application in this sandbox: the next tests start from none.
            again.viewModel.appStore.order = emptyList()
            // After the order is emptied and saved, settle lets any posted work finish before the
            // next test.
            again.viewModel.appStore.save()
            settle()
        }
    }

    @Test
    fun defaultOrderPutsPreferredAppsFirstAndSystemToolsLast() {
        // The shadow package manager lets the test install packages and resolvable activities
        // without real APKs.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // The labels are chosen so that by name "A store" would come first and "Zed films" last;
        // the expected order is the reverse, so label sorting alone cannot pass.
        for ((pkg, label) in listOf("com.android.vending" to "A store", "com.netflix.ninja" to "Zed films")) {
            val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; enabled = true }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
            val component = ComponentName(pkg, "$pkg.Main")
            pm.addOrUpdateActivity(ActivityInfo().apply {
                packageName = pkg; name = component.className; applicationInfo = app; nonLocalizedLabel = label; exported = true
            })
            // MAIN with LEANBACK_LAUNCHER and DEFAULT is the intent filter that makes these
            // activities show as tiles, like the three test apps.
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER); addCategory(Intent.CATEGORY_DEFAULT)
            })
        }
        val activity = startHome()
        // Expected: com.netflix.ninja first, then the three test apps, with com.android.vending
        // last.
        assertEquals(listOf("com.netflix.ninja", "com.example.films", "com.example.music", "com.example.news",
            "com.android.vending"), order(activity))
    }
}
