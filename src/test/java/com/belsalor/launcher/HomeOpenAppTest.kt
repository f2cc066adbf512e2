package com.belsalor.launcher

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Job H3: OK on a tile opens its app through MainActivity.openApp, with the checks and fallbacks in front of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeOpenAppTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** OK on the first tile (Films). */
    private fun openFirst(activity: MainActivity) {
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        settle()
    }

    @Test
    fun tvSettingsTileOpensTheTvSettingsPage() {
        // The TV's settings app has a tile (last: system tools go to the end) and a settings page.
        installTvApp("com.android.tv.settings", "Settings")
        installSettingsPage(Settings.ACTION_SETTINGS, "Settings")
        val pm = shadowOf(app.packageManager)
        val page = ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings")
        pm.addOrUpdateActivity(android.content.pm.ActivityInfo().apply {
            packageName = page.packageName; name = page.className; exported = true
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = page.packageName }
        })
        pm.addIntentFilterForActivity(page, android.content.IntentFilter(Settings.ACTION_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = startHome()
        assertEquals("com.android.tv.settings", activity.viewModel.getApps().last().key)
        repeat(3) { pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        settle()
        val started = startedActivity(activity)
        assertEquals(Settings.ACTION_SETTINGS, started?.action)
        assertEquals(page, started?.component)
    }

    @Test
    fun kidsModeOpensNothingWhileTheTvIsLocked() {
        app.getSharedPreferences("kids", 0).edit().putBoolean("enabled", true)
            .putStringSet("allowed", tvApps.map { it.first }.toSet())
            .putLong("locked_until", System.currentTimeMillis() + 3_600_000L).commit()
        val activity = startHome()
        assertEquals(3, activity.viewModel.getApps().size)
        openFirst(activity)
        assertNull(startedActivity(activity))
    }

    @Test
    fun anAppOfATvInputAsksForThePinFirst() {
        val activity = startHome { it.putString("pin", "2468").putBoolean("pin_lock", true) }
        // Films also provides a TV input: with the PIN lock on, it opens only after the PIN.
        fakeTvInputs(listOf(activity, app), "com.example.films/.Input/HW1" to "com.example.films")
        openFirst(activity)
        assertNull(startedActivity(activity))
        assertNotNull(activity.viewModel.pinRequest.value)
        assertFalse(activity.viewModel.submitPin("1111"))
        assertNull(startedActivity(activity))
        openFirst(activity)
        assertTrue(activity.viewModel.submitPin("2468"))
        settle()
        assertEquals("com.example.films", startedActivity(activity)?.component?.packageName)
        // Without the lock setting the same app opens at once.
        val plain = startHome { it.putBoolean("pin_lock", false) }
        fakeTvInputs(listOf(plain, app), "com.example.films/.Input/HW1" to "com.example.films")
        openFirst(plain)
        assertEquals("com.example.films", startedActivity(plain)?.component?.packageName)
    }

    @Test
    fun anAppThatCannotStartShowsTheToast() {
        val activity = startHome()
        // Films goes away while its tile is still shown: nothing can start it.
        shadowOf(app.packageManager).removeActivity(ComponentName("com.example.films", "com.example.films.Main"))
        shadowOf(app).checkActivities(true)
        openFirst(activity)
        assertEquals("Can't open Films", ShadowToast.getTextOfLatestToast())
    }
}
