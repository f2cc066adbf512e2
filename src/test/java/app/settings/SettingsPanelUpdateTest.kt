/*
 * Runs the update flow from the settings panel, from the About page and from Home's menu against a
 * local update server, and checks the failure reason, the status texts, the release notes and the
 * About page's QR link. setUp starts the server on a temporary directory, points the "system"
 * preference update_server at it, and fills it with a release list, an APK file and notes. It also
 * registers archive info for the path Updater downloads to, so the downloaded file reads as this
 * package at version 200. Opening the panel starts a check, and the tests wait for Updater's
 * latest version before pressing keys. Every run ends in Failed because the APK has no signature,
 * and tearDown closes the server and deletes the directory.
 */
package app.settings

import aerial.guard.ScreenActionTask
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.KeyEvent
import com.belsalor.launcher.MainActivity
import com.belsalor.launcher.chooseEntry
import com.belsalor.launcher.drawFrame
import com.belsalor.launcher.focusedTexts
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.reach
import com.belsalor.launcher.screenQrCode
import com.belsalor.launcher.screenTexts
import com.belsalor.launcher.settle
import com.belsalor.launcher.startHome
import com.belsalor.launcher.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import state.Screen
import stubs.LocalServer
import update.Failed
import update.UpdateFailure
import update.Updater
import java.io.File
import java.nio.file.Files

/**
 * The update as the settings panel offers it (S6, S8, S16, S17), against the update server's stand-in on this
 * machine, which the "system" setting update_server points at. The server's APK is unsigned: the installer's checks
 * refuse it as not official.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class SettingsPanelUpdateTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A fresh temporary directory per test, served as the update server's files.
     */
    private lateinit var root: File
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        root = Files.createTempDirectory("updates").toFile()
        server = LocalServer(root.toPath(), 0)
        // commit writes synchronously, so the address is stored before Home starts and makes its
        // check.
        app.getSharedPreferences("system", Context.MODE_PRIVATE).edit().putString("update_server", server.base()).commit()
        // The downloaded file reads as this package, version 200, with no signature.
        val info = PackageInfo().apply { packageName = app.packageName; longVersionCode = 200 }
        // The path comes from Updater.apkFile, so the registered info applies to whatever file the
        // download writes there.
        shadowOf(app.packageManager).setPackageArchiveInfo(Updater.apkFile(app).path, info)
        // The release list points at version 200 and its APK file name; version 200 is what makes
        // the release count as newer.
        File(root, "latest.json").writeText("""{"versionCode":200,"versionName":"v200","apk":"launcher-200.apk"}""")
        File(root, "launcher-200.apk").writeText("PK unsigned")
        // Three releases, newest first; the About page must show only the first two.
        File(root, "notes.json").writeText(
            """[{"version":"v200","items":["Faster tiles","New clock"]},{"version":"v190","items":["Calmer menus"]},""" +
                """{"version":"v180","items":["First release"]}]""")
    }

    @After
    fun tearDown() {
        // The server is closed before the directory is deleted.
        server.close()
        root.deleteRecursively()
    }

    /** Home, the Settings key, and the update check the panel makes when it shows. */
    private fun openPanel(): MainActivity {
        val activity = startHome()
        pressKey(activity, KeyEvent.KEYCODE_SETTINGS)
        // The panel's check runs in the background, so the test waits until Updater holds a latest
        // version.
        waitUntil(activity, "the update check") { Updater.latestVersion() != null }
        return activity
    }

    private fun pressOkAndWaitForTheUpdate(activity: MainActivity) {
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The unsigned APK always ends this run in Failed, so the test waits for that state
        // instead of a fixed time.
        waitUntil(activity, "the update run") { Updater.status() is Failed }
    }

    private val right = KeyEvent.KEYCODE_DPAD_RIGHT
    private val down = KeyEvent.KEYCODE_DPAD_DOWN
    private val up = KeyEvent.KEYCODE_DPAD_UP

    @Test
    fun s6_thePanelChecksForTheUpdateAndItsButtonRefusesTheUnsignedApk() {
        val activity = openPanel()
        val install = app.getString(2131492908)
        // The check has already set the flag that a newer version is available.
        assertTrue(update.UpdateFlags.available.value)
        reach(activity, install, right, right, right, up, up)

        pressOkAndWaitForTheUpdate(activity)
        assertEquals(UpdateFailure.NotOfficial, (Updater.status() as Failed).reason)
        // After the refusal, nothing is left at the download path.
        assertFalse("the refused APK is deleted", Updater.apkFile(app).exists())
    }

    @Test
    fun p1_homesMenuOffersTheUpdateThePanelFoundAndItsEntryRunsIt() {
        val activity = startHome()
        // The check that the panel runs when it opens (S6) found the newer release.
        assertTrue(Updater.check(app))
        settle()
        pressKey(activity, up)
        settle()
        pressKey(activity, up)
        settle()
        // Two Ups opened Home's menu; the entry with the install label starts the same update run.
        chooseEntry(activity, app.getString(2131492908))
        waitUntil(activity, "the update run") { Updater.status() is Failed }
        assertEquals(UpdateFailure.NotOfficial, (Updater.status() as Failed).reason)
    }

    @Test
    fun s8_theNewVersionButtonOpensTheAboutPage() {
        val activity = openPanel()
        // The button's label is formatted with the new version's name, v200.
        val version = app.getString(2131492936, "v200")
        reach(activity, version, right, right, right, down, down)

        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        settle()
        assertEquals(Screen.About, activity.viewModel.page.value)
        // A frame is drawn so the About page's texts are in the tree before they are read.
        drawFrame(activity)
        assertTrue("about title in ${screenTexts(activity)}", app.getString(2131492935, "v200") in screenTexts(activity))
    }

    @Test
    fun s16_theAboutPageListsTheNewestNotesAndShowsWhyTheUpdateWasRefused() {
        val activity = openPanel()
        // Action kind 9 routes to the About page, as s20 in SettingsPanelTest also checks.
        ScreenActionTask(activity.viewModel, 9).invoke()
        // The notes load separately from the check, so the test waits for them.
        waitUntil(activity, "the release notes") { Updater.notes.value.isNotEmpty() }
        val texts = screenTexts(activity)
        assertTrue("notes in $texts", texts.containsAll(listOf("Faster tiles", "New clock", "Calmer menus")))
        assertFalse("only the two newest releases", "First release" in texts)
        // With only v180 missing, the two newest releases are listed.
        assertTrue(app.getString(2131492930) in texts)

        // The download button takes the focus on this package's own About page.
        assertTrue(app.getString(2131492927) in focusedTexts(activity))
        // OK on the focused download button starts the run, and its failure status then shows on
        // the page.
        pressOkAndWaitForTheUpdate(activity)
        assertTrue("status in ${screenTexts(activity)}", app.getString(2131492926) in screenTexts(activity))
    }

    @Test
    fun s17_theAboutPageShowsTheUpdateLinkAsQrCode() {
        // The installed version name and the leanback feature are set before the panel opens, so
        // the QR link is built from them.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.7.0"
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val activity = openPanel()
        ScreenActionTask(activity.viewModel, 9).invoke()
        waitUntil(activity, "the QR code") { screenQrCode(activity) != null }

        val link = screenQrCode(activity)!!
        // The link must carry v=1.7.0 and f=standard, followed by a tv parameter.
        assertTrue(link, link.startsWith("https://updates.example/update/#v=1.7.0&f=standard&tv="))
        // The tv parameter must have a value.
        assertTrue(link, link.substringAfter("&tv=").isNotEmpty())
    }
}
