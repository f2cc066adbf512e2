/*
 * Opens the settings panel on a running Home with the Settings key and checks, key by key, where
 * the focus goes, which page the view model shows, which system intents start, and what the panel
 * writes to audio, screen brightness and device preferences. Each test fakes the device state it
 * needs (TV apps and inputs, settings activities, Wi-Fi, volume, brightness) before the panel
 * opens, because the panel reads that state when it shows. Key presses are followed by idle, which
 * advances the main looper by fixed steps of fake time. moveTo presses one key until a label has
 * the focus and fails the test if it never gets there, and nextStarted reads started intents from
 * both the application's queue and the activity's.
 */
package app.settings

import aerial.guard.ScreenActionTask
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import app.launcher.ui.awaitPanelFocus
import app.launcher.ui.pressOn
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.focusedTexts
import com.belsalor.launcher.installSettingsPage
import com.belsalor.launcher.installTvApps
import com.belsalor.launcher.installTvInputs
import com.belsalor.launcher.removeTvInputs
import com.belsalor.launcher.nodeTexts
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.semanticsNodes
import com.belsalor.launcher.startHome
import home.MainPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import state.Screen

/**
 * The settings panel as the user meets it: the Settings key on the running Home opens it, the D-pad moves in it
 * (S1, S2, S4, S9, S10, S13, S14, S20).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class SettingsPanelTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Four steps of 300 ms: 1.2 s of main-looper time for animations, delays and recomposition
     * after a key.
     */
    private fun idle() = repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)) }

    /**
     * Every text found in the window's semantics tree, whether or not it has the focus.
     */
    private fun texts(activity: MainActivity) = semanticsNodes(activity.window.decorView).flatMap(::nodeTexts)

    private fun focused(activity: MainActivity) = focusedTexts(activity.window.decorView)

    /**
     * Home with the TV apps, then the Settings key: the panel opens on its main page with the focus on Inputs and
     * re-reads the device state, which [before] sets up on the view model's application.
     */
    private fun openPanel(before: (android.app.Application) -> Unit = {}): MainActivity {
        installTvApps()
        val activity = startHome()
        // The hook gets the view model's own application, so system services faked here are the
        // ones the panel reads.
        before(activity.viewModel.getApp())
        pressKey(activity, KeyEvent.KEYCODE_SETTINGS)
        idle()
        return activity
    }

    /** Moves right from the focused shortcut until [label] has the focus. */
    private fun moveTo(activity: MainActivity, label: String, key: Int = KeyEvent.KEYCODE_DPAD_RIGHT) {
        var moves = 0
        // If the label already has the focus, the loop stops before counting. Otherwise moves goes
        // 0 to 7 through the check, so at most 8 keys are pressed before the assertion below
        // decides.
        while (label !in focused(activity) && moves++ < 8) { pressKey(activity, key); idle() }
        assertTrue("focus on $label: ${focused(activity)}", label in focused(activity))
    }

    /**
     * A start can go through the application or through the activity, so both queues are read; the
     * application's comes first.
     */
    private fun nextStarted(activity: MainActivity): Intent? =
        shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity

    @Before
    fun noPreviousStarts() {
        // Empties the application's queue of started activities, one entry per read.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @Test
    fun s1_settingsKeyOpensThePanelInputsSwitchesPageAndBackClosesIt() {
        installTvApps()
        val activity = startHome()
        val inputs = app.getString(2131492888)
        // Before the panel opens, the Inputs label is nowhere on screen.
        assertFalse(texts(activity).contains(inputs))

        pressKey(activity, KeyEvent.KEYCODE_SETTINGS)
        idle()
        assertEquals(Screen.Main, activity.viewModel.page.value)
        assertTrue("main page shortcuts in ${texts(activity)}",
            texts(activity).containsAll(listOf(inputs, app.getString(2131492905), app.getString(2131492909))))
        // The panel opens with the focus on exactly one element, the Inputs shortcut.
        assertEquals(listOf(inputs), focused(activity))

        // The tiles under the panel take no focus: Down stays in the panel.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        idle()
        assertTrue("focus stays in the panel: ${focused(activity)}", focused(activity).isNotEmpty())
        // Left brings the focus back to Inputs wherever Down left it, so the OK below opens
        // Inputs.
        moveTo(activity, inputs, KeyEvent.KEYCODE_DPAD_LEFT)

        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idle()
        assertEquals(Screen.Inputs, activity.viewModel.page.value)
        // On the Inputs page the main page's shortcuts are gone.
        assertFalse(texts(activity).contains(app.getString(2131492905)))
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        idle()
        assertEquals(Screen.Main, activity.viewModel.page.value)
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        idle()
        // The second Back closes the panel, and the page returns to Home's MainPage.
        assertEquals(MainPage, activity.viewModel.page.value)
        assertFalse(texts(activity).contains(inputs))
    }

    @Test
    fun s4_thePhotosButtonOpensHomesPersonalizeOverlayAndClosesThePanel() {
        val activity = openPanel()
        // pressOn selects the button by its label; the panel closes, and the view model's screen
        // becomes a default SettingsScreen.
        pressOn(activity, app.getString(2131492907))
        assertEquals(MainPage, activity.viewModel.page.value)
        assertEquals(aerial.guard.SettingsScreen(), activity.viewModel.screen.value)
        awaitPanelFocus(activity)
        assertTrue("overlay in ${focused(activity)}", focused(activity).any { it.startsWith("Hidden apps") })

        pressKey(activity, KeyEvent.KEYCODE_BACK)
        idle()
        // Back closes the overlay, and the screen state goes back to null.
        assertEquals(null, activity.viewModel.screen.value)
    }

    @Test
    fun s13_theInputPageListsTheTvsInputsAndOkOpensOne() {
        // TV inputs are set up outside Robolectric's per-test reset, so finally removes them even
        // when an assertion fails.
        installTvInputs("hdmi1" to "Game console", "hdmi2" to "Blu-ray")
        try {
            val activity = openPanel()
            // The focus starts on the Inputs shortcut, so OK opens the Inputs page.
            pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            idle()
            assertEquals(Screen.Inputs, activity.viewModel.page.value)
            assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Game console", "Blu-ray")))

            moveTo(activity, "Blu-ray", KeyEvent.KEYCODE_DPAD_DOWN)
            pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            idle()
            // OK on an input starts the passthrough channel URI built from its id, here hdmi2.
            assertEquals(android.media.tv.TvContract.buildChannelUriForPassthroughInput("hdmi2"), nextStarted(activity)?.data)
        } finally {
            removeTvInputs()
        }
    }

    @Test
    fun s14_theDeviceSettingsPageHidesAnInputFromTheList() {
        installTvInputs("hdmi1" to "Game console", "hdmi2" to "Blu-ray")
        try {
            val activity = openPanel()
            pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            idle()
            // The Devices page is reached from a row at the bottom of the Inputs page.
            moveTo(activity, app.getString(2131492898), KeyEvent.KEYCODE_DPAD_DOWN)
            pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            idle()
            assertEquals(Screen.Devices, activity.viewModel.page.value)

            moveTo(activity, "Game console", KeyEvent.KEYCODE_DPAD_DOWN)
            pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            idle()
            // OK on an input's row toggles whether it is hidden: the first press adds hdmi1, the
            // second removes it again.
            assertEquals(setOf("hdmi1"), profile.DevicePrefs.hiddenPrimaryIds())
            pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            idle()
            assertEquals(emptySet<String>(), profile.DevicePrefs.hiddenPrimaryIds())
        } finally {
            removeTvInputs()
        }
    }

    @Test
    fun s2_networkAndGearOpenTheSystemPagesAndTheNetworkLineNamesTheWifi() {
        installSettingsPage(Settings.ACTION_WIFI_SETTINGS)
        installSettingsPage(Settings.ACTION_SETTINGS)
        val activity = openPanel { vmApp ->
            val cm = vmApp.getSystemService(ConnectivityManager::class.java)!!
            // The active network gets a Wi-Fi transport, so the panel treats the connection as
            // Wi-Fi and looks up its name.
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            val info = ShadowWifiInfo.newInstance()
            // The SSID is given in quotes, in the form WifiInfo reports; the line must show it
            // without them.
            shadowOf(info).setSSID("\"Living room\"")
            shadowOf(vmApp.getSystemService(WifiManager::class.java)!!).setConnectionInfo(info)
        }
        assertTrue("network line in ${texts(activity)}", texts(activity).contains("Living room"))

        moveTo(activity, app.getString(2131492905))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idle()
        val network = nextStarted(activity)
        assertNotNull(network)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, network!!.action)
        // The Wi-Fi page must go to the package that installSettingsPage registered, not just
        // carry the action.
        assertEquals("com.example.tvsettings", network.component?.packageName)

        // Drains any other starts, so the next check sees the gear's intent.
        while (nextStarted(activity) != null) Unit
        moveTo(activity, app.getString(2131492909))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idle()
        assertEquals(Settings.ACTION_SETTINGS, nextStarted(activity)?.action)
    }

    @Test
    fun s9_volumeSliderStepsTheMusicVolumeAndOkMutesIt() {
        lateinit var audio: AudioManager
        val activity = openPanel { vmApp ->
            audio = vmApp.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Music volume starts at 5; flags 0 means no volume UI and no sound.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        }
        moveTo(activity, app.getString(2131492938))
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        idle()
        // One Right raises the music stream by exactly one step, 5 to 6.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        idle()
        // Two Lefts go 6 to 5 to 4, and the slider's label follows.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue("the slider shows the level: ${focused(activity)}", "4" in focused(activity))

        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idle()
        // OK on the slider mutes the stream, and the view model's volume state shows it as muted.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        assertTrue(activity.viewModel.volume.value.muted)
    }

    @Test
    fun s10_brightnessSliderWritesTheScreenBrightness() {
        // Brightness 128 on the 0 to 255 scale shows as level 5 of 10, since 128 / 25.5 is about
        // 5.02.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        val activity = openPanel()
        val brightness = app.getString(2131492881)
        moveTo(activity, app.getString(2131492938))
        // The brightness slider is reached by going down from the volume slider.
        moveTo(activity, brightness, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue("level 5 of 10: ${focused(activity)}", "5" in focused(activity))

        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        idle()
        // One Right sets level 6 and writes 6 × 25.5 = 153.
        assertEquals(153, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        idle()
        // Two Lefts go to level 4, which writes 4 × 25.5 = 102.
        assertEquals(102, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        assertTrue("4" in focused(activity))
    }

    /** S20: the pages the panel's buttons ask for through the view model's screen state land on the panel's pages. */
    @Test
    fun s20_screenActionsRouteToThePanelPages() {
        val activity = openPanel()
        val vm = activity.viewModel
        // Pairs of action kind and expected page; two different kinds both lead to the main page.
        for ((kind, page) in listOf(9 to Screen.About, 13 to Screen.Main, 14 to Screen.Devices, 10 to Screen.Inputs, 8 to Screen.Accessibility, 15 to Screen.Main)) {
            ScreenActionTask(vm, kind).invoke()
            idle()
            assertEquals("kind $kind", page, vm.page.value)
        }
    }
}
