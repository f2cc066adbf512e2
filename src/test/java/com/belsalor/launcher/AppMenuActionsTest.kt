package com.belsalor.launcher

import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.json.JSONObject
import settings.FeatureFlags

/** Jobs M4, M5, M6, M7 and M9: the entries of a tile's app menu, chosen with the remote on the started Home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class AppMenuActionsTest {
    /** Menu on the first tile (Films), then the entry [label]. */
    private fun choose(activity: MainActivity, label: String) {
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        settle()
        chooseEntry(activity, label)
    }

    @Test
    fun appInfoOpensTheAppsDetailsPage() {
        val activity = startHome()
        choose(activity, "App info")
        val started = startedActivity(activity)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started?.action)
        assertEquals("package:com.example.films", started?.dataString)
    }

    @Test
    fun uninstallAsksTheSystemToDeleteTheApp() {
        val activity = startHome()
        choose(activity, "Uninstall")
        val started = startedActivity(activity)
        assertEquals(Intent.ACTION_DELETE, started?.action)
        assertEquals("package:com.example.films", started?.dataString)
    }

    @Test
    fun openAtPowerOnSetsTheBootTargetAndClearsItAgain() {
        val activity = startHome()
        choose(activity, "Open at power on")
        assertEquals("com.example.films", FeatureFlags.bootApp())
        // On the next start the entry says so, and choosing it again clears the boot target.
        choose(startHome(), "Opens at power on")
        assertNull(FeatureFlags.bootApp())
    }

    @Test
    fun addToANewFolderThenTakeItOut() {
        val activity = startHome()
        choose(activity, "Add to folder")
        chooseEntry(activity, "New folder")
        val folders = activity.viewModel.appStore.folders
        assertEquals(1, folders.size)
        assertEquals(listOf("com.example.films"), folders[0].apps)
        assertEquals("Games", folders[0].name)
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).getString("folders", null)
        assertTrue(stored, stored!!.contains("com.example.films"))
        // On the next start the app in a folder gets the entry that takes it out; its folder, left empty, goes.
        val next = startHome()
        choose(next, "Open folder")
        assertEquals(emptyList<Any>(), next.viewModel.appStore.folders)
    }

    @Test
    fun renameIsTrimmedCutAndShownAndBlankRemovesIt() {
        val activity = startHome()
        activity.viewModel.setLabel("com.example.films", "  Films and series for all the family  ")
        settle()
        val names = JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("app_names", "{}")!!)
        assertEquals("Films and series for all", names.getString("com.example.films"))
        assertTrue(screenTexts(activity).toString(), "Films and series for all" in screenTexts(activity))
        activity.viewModel.setLabel("com.example.films", "   ")
        settle()
        assertTrue("Films" in screenTexts(activity))
        assertTrue(apps.AppNames.names.value.isEmpty())
    }
}
