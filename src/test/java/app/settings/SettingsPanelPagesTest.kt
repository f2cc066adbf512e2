/*
 * Drives the settings panel and Home's menu on a running Home activity under Robolectric, and
 * checks the view model's page and state, the texts and QR codes on screen, and the intents that
 * are started. Each test starts Home, changes the world the app reads first or as it runs
 * (installed launchers and settings activities, kids mode, network addresses, film files), then
 * moves the focus with D-pad keys. The shared helpers open the panel, press OK, register a second
 * Home activity, set the active network's addresses, and scroll Home's menu to its end. The
 * started-activity queue is emptied before each test and kids mode is reset after each one, so no
 * test sees another test's leftovers.
 */
package app.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.focusedTexts
import com.belsalor.launcher.installSettingsPage
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.reach
import com.belsalor.launcher.screenQrCode
import com.belsalor.launcher.screenTexts
import com.belsalor.launcher.settle
import com.belsalor.launcher.semanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.belsalor.launcher.startHome
import com.belsalor.launcher.startedActivity
import com.belsalor.launcher.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.KidsMode
import profile.Limits
import state.Screen
import system.DefaultHomeState
import viewmodel.AerialStatus
import java.io.File

/**
 * The settings panel's other pages and cards (S7, S12, S15, S18, S19): the default-Home button and the takeover
 * page it opens, the compact header of a wide screen, the phone-remote card of Home's menu and the status polling.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class SettingsPanelPagesTest {
    /**
     * A getter rather than a stored value, so each read returns the application Robolectric made
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each read of nextStartedActivity removes one intent from the queue, so this empty loop
     * drains it and later start checks see only what the test itself started.
     */
    @Before
    fun noPreviousStarts() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /**
     * KidsMode is reached as a global object, so the mode that s12 switches on would otherwise
     * carry over into later tests.
     */
    @After
    fun kidsModeOff() {
        KidsMode.reset()
    }

    /**
     * The before hook runs after Home has started but before the Settings key, so anything it
     * changes is already in place when the panel shows.
     */
    private fun openPanel(before: () -> Unit = {}): MainActivity {
        val activity = startHome()
        before()
        pressKey(activity, KeyEvent.KEYCODE_SETTINGS)
        settle()
        return activity
    }

    /**
     * D-pad center is the remote's select key; settle lets the resulting recomposition and
     * navigation finish before the caller asserts.
     */
    private fun ok(activity: MainActivity) {
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        settle()
    }

    /** A stock launcher that Android would start for Home before this one. */
    private fun installStockLauncher() {
        val pm = shadowOf(app.packageManager)
        val component = ComponentName("com.example.stocklauncher", "com.example.stocklauncher.Home")
        pm.addOrUpdateActivity(ActivityInfo().apply {
            packageName = component.packageName; name = component.className; exported = true
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply {
            // The filter asks for priority 1, above the default of 0, and carries both HOME and
            // DEFAULT so it matches the Home intent.
            addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); priority = 1
        })
    }

    /**
     * Short names for the key paths handed to reach.
     */
    private val right = KeyEvent.KEYCODE_DPAD_RIGHT
    private val down = KeyEvent.KEYCODE_DPAD_DOWN
    private val up = KeyEvent.KEYCODE_DPAD_UP

    @Test
    fun s7_theDefaultHomeButtonOpensTheTakeoverPageWhileAnotherLauncherIsHome() {
        installStockLauncher()
        val activity = openPanel()
        // Once another Home activity is installed, the view model reports NotDefault before any
        // key is pressed.
        assertEquals(DefaultHomeState.NotDefault, activity.viewModel.defaultHome.value)
        val makeDefault = app.getString(2131492918)
        // reach gets the button's label and the keys that lead to it from the panel's first focus
        // in this layout.
        reach(activity, makeDefault, right, right, right, down, down, up, up)

        ok(activity)
        assertEquals(Screen.Accessibility, activity.viewModel.page.value)
    }

    @Test
    fun s15_theTakeoverPageRowsOpenTheAccessibilityHomeAndListenerSettings() {
        // Each settings action needs an activity that handles it, because the takeover page leaves
        // out a row whose page the device lacks (see the next test).
        for (action in listOf(Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_HOME_SETTINGS,
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) installSettingsPage(action)
        val activity = openPanel()
        // The page is set straight on the view model, so the test does not depend on the path
        // through the main page.
        activity.viewModel.page.value = Screen.Accessibility
        settle()
        // The page's back row takes the focus; Down goes through the three rows.
        assertEquals(listOf(app.getString(2131492918)), focusedTexts(activity))
        // Pairs of a row title's string id and the action its row must start, in the order Down
        // reaches them from the back row.
        val rows = listOf(2131492911 to Settings.ACTION_ACCESSIBILITY_SETTINGS, 2131492913 to Settings.ACTION_HOME_SETTINGS,
            2131492914 to Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        for ((title, action) in rows) {
            reach(activity, app.getString(title), down)
            ok(activity)
            val started = startedActivity(activity)
            assertEquals(action, started?.action)
            // The started intent must resolve to the package that installSettingsPage registered,
            // not merely carry the action.
            assertEquals("com.example.tvsettings", started?.component?.packageName)
        }
        // Back from the takeover page returns to the panel's main page; it does not close the
        // panel.
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertEquals(Screen.Main, activity.viewModel.page.value)
    }

    @Test
    fun s15_aSystemPageTheTvLacksLeavesItsRowOut() {
        // Only the Home settings action is registered here, so of the three rows only that one
        // should be shown.
        installSettingsPage(Settings.ACTION_HOME_SETTINGS)
        val activity = openPanel()
        activity.viewModel.page.value = Screen.Accessibility
        settle()
        val texts = screenTexts(activity)
        assertTrue(app.getString(2131492913) in texts)
        assertFalse(app.getString(2131492911) in texts)
        assertFalse(app.getString(2131492914) in texts)
    }

    @Test
    @Config(qualifiers = "w1260dp-h540dp-land")
    fun s12_aWideScreenShowsTheCompactHeaderWithTheKidsTimeAndItsButtonLeavesKidsMode() {
        val activity = openPanel()
        // Kids mode is prepared for this application and given a 30-minute daily limit after the
        // panel is already open, so the header must update while it is showing.
        KidsMode.initialized = false
        KidsMode.prepare(app)
        KidsMode.setLimits(Limits(dailyMinutes = 30))
        KidsMode.setEnabled(true)
        settle()
        val texts = screenTexts(activity)
        assertFalse("no shortcuts in the header: $texts", app.getString(2131492888) in texts)
        // The format is filled with a NUL character and split on it, which gives the fixed text
        // before and after the time, whatever the time value turns out to be. If the format had no
        // argument, the split would give one part and the destructuring would throw.
        val (before, after) = app.getString(2131492902, "\u0000").split("\u0000")
        // The length check requires at least one character between the two parts, that is, a time
        // value that is actually shown.
        assertTrue("time left in $texts", texts.any { it.startsWith(before) && it.endsWith(after) && it.length > before.length + after.length })

        reach(activity, app.getString(2131492901), down, down, down)
        ok(activity)
        // OK on the header's button must switch kids mode off.
        assertFalse(KidsMode.isEnabled())
    }

    /** The active network's addresses, as the TV's connection reports them. */
    private fun connect(vararg addresses: String) {
        // The addresses go on the active network's LinkProperties in the shadow
        // ConnectivityManager; each must be written as address/prefix, which LinkAddress parses.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val link = LinkProperties()
        for (address in addresses) link.addLinkAddress(LinkAddress(address))
        shadowOf(cm).setLinkProperties(cm.activeNetwork, link)
    }

    /** Up to the clock, then Up again: Home's menu panel with the phone-remote card. */
    /** Home's menu (Up twice), scrolled down to its end, where the phone-remote card is under the settings groups. */
    private fun openHomeMenu(activity: MainActivity) {
        pressKey(activity, up)
        settle()
        pressKey(activity, up)
        settle()
        // Every node that offers ScrollBy is scrolled 100000 px down, far past any content, so
        // each scrollable part stops at its end and the card under the settings groups is on
        // screen.
        semanticsNodes(activity.window.decorView)
            .mapNotNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.ScrollBy) }
            .forEach { it.action?.invoke(0f, 100_000f) }
        settle()
    }

    @Test
    fun s18_homesMenuShowsThePhoneRemoteAddressAndItsQrCode() {
        // One link-local IPv6 address and one private IPv4 address; the card must choose the IPv4
        // one, as the expected link shows.
        connect("fe80::1/64", "192.168.1.20/24")
        val activity = startHome()
        openHomeMenu(activity)
        waitUntil(activity, "the remote address") { screenQrCode(activity) != null }

        // The token is read from the "system" preferences; the !! fails the test when no token is
        // stored.
        val token = app.getSharedPreferences("system", Context.MODE_PRIVATE).getString("remote_token", null)!!
        assertEquals("http://192.168.1.20:8790/$token", screenQrCode(activity))
        // The visible text is the same link without the scheme.
        assertTrue(screenTexts(activity).toString(), "192.168.1.20:8790/$token" in screenTexts(activity))
        assertTrue(app.getString(2131493204) in screenTexts(activity))
    }

    @Test
    fun s18_withoutALocalAddressTheCardShowsOffline() {
        // A single address outside the private ranges counts as no local address.
        connect("203.0.113.7/24")
        val activity = startHome()
        openHomeMenu(activity)
        settle()
        assertTrue(screenTexts(activity).toString(), app.getString(2131493205) in screenTexts(activity))
        // In the offline state no QR code is drawn at all.
        assertNull(screenQrCode(activity))
    }

    @Test
    fun s19_theOpenPanelReadsTheFilmCacheEvery700msAndStopsWhenClosed() {
        // The panel counts the files under filesDir/wallpaper; AerialStatus holds the file count
        // and the total bytes, so a 10-byte a.mp4 gives (1, 10).
        val films = File(app.filesDir, "wallpaper").apply { mkdirs() }
        File(films, "a.mp4").writeBytes(ByteArray(10))
        val activity = openPanel()
        waitUntil(activity, "the first reading") { activity.viewModel.status.value == AerialStatus(1, 10) }

        // Adding the 5-byte b.mp4 must give (2, 15) on a later reading.
        File(films, "b.mp4").writeBytes(ByteArray(5))
        waitUntil(activity, "the next reading") { activity.viewModel.status.value == AerialStatus(2, 15) }

        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        File(films, "c.mp4").writeBytes(ByteArray(1))
        // Ten rounds of 300 ms advance the main looper by 3 s, more than four 700 ms periods, and
        // the short sleeps give other threads time to run. A reading would now give (3, 16), so an
        // unchanged (2, 15) shows that polling stopped.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); Thread.sleep(20) }
        assertEquals("no reading while the panel is closed", AerialStatus(2, 15), activity.viewModel.status.value)
    }
}
