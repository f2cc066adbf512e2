/*
 * Drives ConfigReceiver the way an ordered broadcast from the shell reaches it. Each command is
 * then checked where the rest of the program reads it: the "system" and "settings" preferences,
 * FeatureFlags, KidsMode, MediaSourceRepository, LayerNames, GuardControl, UhdScale and exported
 * files. The send helper builds an explicit intent from typed extras, sends it ordered with a
 * final receiver and returns that receiver's result data once the main looper has drained. Static
 * singletons keep state across tests, so setUp binds them to the test's application and tearDown
 * removes the TV input service and closes the log writer. Commands that work in the background are
 * awaited by polling for their file or preference.
 */
package com.belsalor.launcher.guard

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.coroutines.LayerNames
import com.belsalor.launcher.dream.WelneDor
import control.GuardControl
import control.Refresher
import device.DeviceProfile
import device.ProfileCache
import diagnostics.AppLog
import diagnostics.ItemDetails
import launcher.LauncherIntents
import media.MediaSourceRepository
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.KidsMode
import screensaver.ScreensaverMode
import settings.Effects
import settings.FeatureFlags
import wallpaper.AerialQuality
import java.io.File
import com.belsalor.launcher.installTvInputs
import com.belsalor.launcher.removeTvInputs
import android.app.Activity
import android.graphics.Bitmap
import app.update.SelfCompile
import org.robolectric.Robolectric
import state.FilmInAppsSetting
import system.Logs
import system.UhdScale

/**
 * The diagnostics commands of the config receiver (D1 to D14), sent as `am broadcast -n
 * …/.guard.ConfigReceiver --es/--ez/--ei key value` sends them: an explicit ordered broadcast whose result data is
 * the command's answer. Each effect is checked where the program reads it.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigReceiverTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The singletons outlive a test's application in the sandbox: bind them to this one.
        FeatureFlags.load(app)
        // Makes KidsMode read its state again. The cached profile is dropped so a profile kept
        // from an earlier test is not returned.
        KidsMode.initialized = false
        ProfileCache.cached = null
    }

    @After
    fun tearDown() {
        // The registry outlives the test, so inputs published by one test would otherwise be seen
        // by later ones.
        removeTvInputs()
        // The writer is static; closing and nulling it keeps the diag test's open log file from
        // carrying over.
        AppLog.writer?.close()
        AppLog.writer = null
    }

    /** Sends the extras to ConfigReceiver as adb does and returns the broadcast's result data. */
    private fun send(vararg extras: Pair<String, Any>): String? {
        // setClass makes the intent explicit, as `-n` does.
        val intent = Intent().setClass(app, ConfigReceiver::class.java)
        for ((key, value) in extras) {
            // Only the three types that --ez, --ei and --es can send are accepted. Any other value
            // fails the test at once.
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                else -> error("extra type of $key")
            }
        }
        var delivered = false
        var data: String? = null
        // The final receiver runs after ConfigReceiver, so its resultData is what the command set.
        // The initial code is 0 and the initial data is null, so any text returned came from the
        // command.
        app.sendOrderedBroadcast(intent, null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                delivered = true
                data = resultData
            }
        }, null, 0, null, null)
        // Both receivers run only when the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle()
        // A broadcast that never reaches the final receiver fails here, rather than looking like a
        // null answer.
        assertTrue("the ordered broadcast finished", delivered)
        return data
    }

    private fun system() = app.getSharedPreferences("system", Context.MODE_PRIVATE)
    private fun settings() = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
    /**
     * The answer most commands end with: both guard options, each false in a fresh sandbox.
     */
    private val guardAnswer = "keep_adb=false guard_off_in_standby=false"

    // ---- D2 device_profile ----

    @Test
    fun d2_validProfileIsStoredAndBecomesTheProfileInUse() {
        // The JSON carries spaces around it, so the value must be accepted despite surrounding
        // blanks.
        val result = send("device_profile" to """ {"name":"Test TV","models":["T1","T2"],"panel":"uhd","inches":55} """)

        val stored = JSONObject(system().getString("device_profile", null)!!)
        assertEquals("Test TV", stored.getString("name"))
        assertEquals(55, stored.getInt("inches"))
        // origin tells where the profile in use came from: "stored" for the preference and
        // "built-in" otherwise.
        val current = LauncherIntents.current(app)
        assertEquals("stored", current.origin)
        assertEquals("Test TV", current.value.name)
        assertEquals("T2", current.value.toJson().getJSONArray("models").getString(1))
        // The answer is "device_profile=", then the profile's JSON, then the name in parentheses.
        // The last assertion cuts off both ends and parses the middle.
        assertTrue(result, result!!.startsWith("device_profile={"))
        assertTrue(result, result.endsWith(" (Test TV)"))
        assertEquals("uhd", JSONObject(result.removePrefix("device_profile=").substringBeforeLast(" (")).getString("panel"))
    }

    @Test
    fun d2_defaultAndBlankClearTheStoredProfile() {
        // Both the keyword and blank values reset the profile, with surrounding spaces ignored.
        for (reset in listOf("default", " default ", "", "   ")) {
            // The profile is stored again in each round, so every reset starts from a stored
            // profile.
            send("device_profile" to """{"name":"Test TV"}""")
            assertEquals("Test TV", LauncherIntents.current(app).value.name)

            val result = send("device_profile" to reset)

            assertFalse("'$reset' clears", system().contains("device_profile"))
            val current = LauncherIntents.current(app)
            assertEquals("built-in", current.origin)
            assertEquals(DeviceProfile.builtIn().name, current.value.name)
            assertTrue(result, result!!.startsWith("device_profile={") && result.endsWith(" (${DeviceProfile.builtIn().name})"))
        }
    }

    @Test
    fun d2_invalidProfilesAreRejectedAndTheStoredOneKept() {
        send("device_profile" to """{"name":"Kept TV"}""")
        val before = system().getString("device_profile", null)
        // Each entry is not JSON, or not an object, or has a field of the wrong type: a number for
        // name, a string, numbers or nested lists for models, an object for panel, or null for
        // brand.
        for (bad in listOf("{not json", "[1,2]", """{"name":5}""", """{"models":"T1"}""", """{"models":[1]}""",
                """{"panel":{"size":55}}""", """{"models":[["T1"]]}""", """{"brand":null}""")) {
            val result = send("device_profile" to bad)

            assertEquals("$bad keeps the stored profile", before, system().getString("device_profile", null))
            assertEquals("Kept TV", LauncherIntents.current(app).value.name)
            assertTrue("$bad -> $result", result!!.startsWith("device_profile not valid JSON; kept {"))
            assertTrue(result, result.contains("Kept TV"))
        }
    }

    // ---- D5 PIN and Kids mode ----

    @Test
    fun d5_clearPinRemovesThePinAndEndsKidsMode() {
        // true turns the PIN lock on, so clearing the PIN must also turn it off.
        FeatureFlags.setPin("1234", true)
        KidsMode.prepare(app)
        KidsMode.setKidsActive(true)
        KidsMode.setKidsPaused(true)
        // Read before the command so the test can check that exactly one refresh was requested.
        val revision = Refresher.revision.intValue

        val result = send("clear_pin" to true)

        assertNull(FeatureFlags.pin())
        assertFalse(FeatureFlags.pinLock())
        assertFalse(settings().contains("pin"))
        assertFalse(KidsMode.isEnabled())
        assertFalse(KidsMode.isActive())
        // The default is true, so a missing key would fail this check.
        assertFalse(app.getSharedPreferences("kids", Context.MODE_PRIVATE).getBoolean("enabled", true))
        assertEquals(revision + 1, Refresher.revision.intValue)
        assertEquals(guardAnswer, result)
    }

    @Test
    fun d5_clearPinFalseKeepsThePin() {
        FeatureFlags.setPin("1234", true)
        KidsMode.prepare(app)
        KidsMode.setKidsActive(true)

        send("clear_pin" to false)

        assertEquals("1234", FeatureFlags.pin())
        assertTrue(FeatureFlags.pinLock())
        assertTrue(KidsMode.isActive())
    }

    @Test
    fun d5_kidsOffEndsKidsModeButKeepsThePin() {
        // Here the lock is off, and kids_off must still leave the PIN stored.
        FeatureFlags.setPin("4321", false)
        KidsMode.prepare(app)
        KidsMode.setKidsActive(true)
        val revision = Refresher.revision.intValue

        send("kids_off" to true)

        assertFalse(KidsMode.isEnabled())
        assertFalse(app.getSharedPreferences("kids", Context.MODE_PRIVATE).getBoolean("enabled", true))
        assertEquals("4321", FeatureFlags.pin())
        assertEquals(revision + 1, Refresher.revision.intValue)
    }

    @Test
    fun d5_usageMinutesAreStored() {
        // Minutes are stored as milliseconds: 30 × 60_000 = 1_800_000.
        send("kids_used_minutes" to 30)
        assertEquals(30 * 60_000L, KidsMode.usage().used)
        assertEquals(30 * 60_000L, app.getSharedPreferences("kids", Context.MODE_PRIVATE).getLong("used", -1))

        // Each extra changes only its own counter, as the next checks show in both directions.
        send("kids_continuous_minutes" to 10)
        assertEquals(10 * 60_000L, KidsMode.usage().continuous)
        assertEquals("continuous keeps used", 30 * 60_000L, KidsMode.usage().used)
        send("kids_used_minutes" to 40)
        assertEquals("used keeps continuous", 10 * 60_000L, KidsMode.usage().continuous)

        // Both extras in one broadcast are applied together.
        send("kids_used_minutes" to 45, "kids_continuous_minutes" to 5)
        assertEquals(45 * 60_000L, KidsMode.usage().used)
        assertEquals(5 * 60_000L, KidsMode.usage().continuous)
        assertEquals(5 * 60_000L, app.getSharedPreferences("kids", Context.MODE_PRIVATE).getLong("continuous", -1))
    }

    // ---- D6 layout flags ----

    private val booleanFlags: List<Pair<String, () -> Boolean>> = listOf(
        "large_clock" to { FeatureFlags.largeClock() },
        "clock_right" to { FeatureFlags.clockRight() },
        "one_row_home" to { FeatureFlags.oneRowHome.value },
        "peek_next_row" to { FeatureFlags.peekNextRow.value },
        "home_plate" to { FeatureFlags.homePlate() },
        "show_all_names" to { FeatureFlags.allNames() },
        "screensaver_clock" to { FeatureFlags.screensaverClock() },
        "screensaver_caption" to { FeatureFlags.screensaverCaption() },
    )

    @Test
    fun d6_eachBooleanExtraSetsItsOwnFlag() {
        // Each round first sets every flag false in one broadcast and then sets one true, so
        // exactly one flag must read true. This shows that no extra writes another extra's flag.
        for ((key, _) in booleanFlags) {
            send(*booleanFlags.map { it.first to false }.toTypedArray())
            val result = send(key to true)

            for ((other, read) in booleanFlags) assertEquals("$key=true, $other read", other == key, read())
            assertTrue("$key stored", settings().getBoolean(key, false))
            assertEquals(guardAnswer, result)
        }
        send(*booleanFlags.map { it.first to true }.toTypedArray())
        for ((key, read) in booleanFlags) {
            assertTrue(key, read())
            assertTrue(key, settings().getBoolean(key, false))
        }
    }

    @Test
    fun d6_previewAppsAndHomeColumns() {
        // preview_apps is clamped below at 0 (-3 gives 0). home_columns is kept within 3..8 (20
        // gives 8, 1 gives 3).
        send("preview_apps" to 7)
        assertEquals(7, FeatureFlags.previewApps.getCount())
        assertEquals(7, settings().getInt("preview_apps", -1))
        send("preview_apps" to -3)
        assertEquals(0, FeatureFlags.previewApps.getCount())

        send("home_columns" to 6)
        assertEquals(6, FeatureFlags.homeColumns())
        assertEquals(6, settings().getInt("home_columns", -1))
        send("home_columns" to 20)
        assertEquals(8, FeatureFlags.homeColumns())
        send("home_columns" to 1)
        assertEquals(3, FeatureFlags.homeColumns())
    }

    // ---- D7 diag ----

    @Test
    fun d7_diagOpensAndClosesTheLogFile() {
        // The file is read right after AppLog.d, so a line must reach log.txt without waiting for
        // the writer to close.
        val result = send("diag" to true)
        assertTrue(system().getBoolean("diag", false))
        assertNotNull(AppLog.writer)
        AppLog.d("diag line")
        assertTrue(File(app.filesDir, "log.txt").readText().contains("diag line"))
        assertEquals(guardAnswer, result)

        send("diag" to false)
        assertFalse(system().getBoolean("diag", true))
        assertNull(AppLog.writer)
    }

    // ---- D11 guard options ----

    @Test
    fun d11_guardOptionsAreStoredAndAnswered() {
        // Each answer reports the values after the command. The second answer still shows keep_adb
        // true from the first.
        assertEquals("keep_adb=true guard_off_in_standby=false", send("keep_adb" to true))
        assertTrue(GuardControl.keepAdbEnabled(app))
        assertEquals("keep_adb=true guard_off_in_standby=true", send("guard_off_in_standby" to true))
        assertTrue(GuardControl.guardOffInStandby(app))
        assertEquals(guardAnswer, send("keep_adb" to false, "guard_off_in_standby" to false))
        assertFalse(system().getBoolean("keep_adb", true))
        assertFalse(system().getBoolean("guard_off_in_standby", true))

        // The port goes straight into GuardControl.port. The second send leaves the static at 5555
        // for later tests.
        send("adb_probe_port" to 5037)
        assertEquals(5037, GuardControl.port)
        send("adb_probe_port" to 5555)
    }

    @Test
    fun d11_ownScreensaverMakesTheAppsDreamTheSystemScreensaver() {
        // Lets the command write the secure screensaver settings.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)

        send("own_screensaver" to false)
        assertFalse(system().getBoolean("own_screensaver", true))
        // With false, nothing is written to the secure setting.
        assertNull(Settings.Secure.getString(app.contentResolver, "screensaver_components"))

        send("own_screensaver" to true)
        assertTrue(system().getBoolean("own_screensaver", false))
        // With true, WelneDor's flattened component becomes the system screensaver, and
        // screensaver_enabled is set to 1.
        assertEquals(ComponentName(app, WelneDor::class.java).flattenToString(),
            Settings.Secure.getString(app.contentResolver, "screensaver_components"))
        assertEquals(1, Settings.Secure.getInt(app.contentResolver, "screensaver_enabled", 0))
    }

    // ---- D12 screensaver ----

    @Test
    fun d12_screensaverKeySelectsTheMode() {
        // Each mode's key is accepted and becomes the mode MediaSourceRepository reports.
        for (mode in ScreensaverMode.values()) {
            val result = send("screensaver" to mode.key)
            assertEquals(mode, MediaSourceRepository.currentMode())
            assertEquals(guardAnswer, result)
        }
    }

    @Test
    fun d12_unknownScreensaverKeyLeavesTheMode() {
        // Clock is set first; keys must match exactly, so a different case, an empty key or a
        // leading space leaves it.
        send("screensaver" to "clock")
        for (bad in listOf("bogus", "Clock", "", " clock")) {
            send("screensaver" to bad)
            assertEquals(bad, ScreensaverMode.Clock, MediaSourceRepository.currentMode())
        }
    }

    // ---- D13 wallpaper, layers, effects, quality ----

    @Test
    fun d13_wallpaperIsSetAndTheAnswerNamesTheOneBefore() {
        // "auto" clears the wallpaper, so the next answer's wallpaper_before is null. Each answer
        // also names aerial_quality.
        send("wallpaper" to "auto")
        send("aerial_quality" to "hd")

        assertEquals("wallpaper_before=null aerial_quality=hd", send("wallpaper" to "photo:a.jpg"))
        assertEquals("photo:a.jpg", MediaSourceRepository.currentWallpaper())
        // An empty value only reports the current wallpaper and does not change it.
        assertEquals("wallpaper_before=photo:a.jpg aerial_quality=hd", send("wallpaper" to ""))
        assertEquals("an empty source only reports", "photo:a.jpg", MediaSourceRepository.currentWallpaper())
        send("wallpaper" to "auto")
        assertNull(MediaSourceRepository.currentWallpaper())
    }

    @Test
    fun d13_skipLayersKeepsOnlyKnownNames() {
        // Names are trimmed and matched with case: " clock " is kept, while "Tiles" and "bogus"
        // are dropped. The answer lists the kept names in the order given.
        assertEquals("skip_layers=picture,clock", send("skip_layers" to "picture, clock ,bogus,Tiles"))
        assertEquals(setOf("picture", "clock"), LayerNames.defaultStyle.value)

        val all = "picture,shade,plate,clock,pill,tiles,shadow,names"
        assertEquals("skip_layers=$all", send("skip_layers" to all))
        assertEquals(all.split(',').toSet(), LayerNames.defaultStyle.value)

        // With no known name, the set is empty and the answer has nothing after the equals sign.
        assertEquals("skip_layers=", send("skip_layers" to "bogus"))
        assertEquals(emptySet<String>(), LayerNames.defaultStyle.value)
    }

    @Test
    fun d13_effectsAndQualityKeys() {
        // Both keys in one broadcast are applied and stored under their own names in "settings".
        send("effects" to "lite", "aerial_quality" to "dolby_vision")
        assertEquals(Effects.Lite, FeatureFlags.effects.value)
        assertEquals(AerialQuality.DolbyVision, FeatureFlags.quality())
        assertEquals("lite", settings().getString("effects", null))
        assertEquals("dolby_vision", settings().getString("aerial_quality", null))

        // Unknown values are ignored, the earlier choices stay, and the answer is the plain guard
        // answer.
        val result = send("effects" to "bogus", "aerial_quality" to "8k")
        assertEquals("unknown keys leave the effect", Effects.Lite, FeatureFlags.effects.value)
        assertEquals(AerialQuality.DolbyVision, FeatureFlags.quality())
        assertEquals(guardAnswer, result)

        send("effects" to "full", "aerial_quality" to "uhd")
        assertEquals(Effects.Full, FeatureFlags.effects.value)
        assertEquals(AerialQuality.Uhd, FeatureFlags.quality())
    }

    // ---- D3 list_sources ----

    @Test
    fun d3_listSourcesAnswersAJsonArrayOfTheInputs() {
        // The sandbox has no TV inputs: the answer is the JSON array, empty, and not the guard answer.
        val result = send("list_sources" to true, "keep_adb" to true)

        // The answer must parse as a JSON array, which the guard answer would not.
        assertEquals(0, JSONArray(result).length())
        // keep_adb was sent in the same broadcast but not applied.
        assertFalse("list_sources returns before the guard options", GuardControl.keepAdbEnabled(app))
    }

    @Test
    fun d3_listSourcesFalseFallsThroughToTheGuardAnswer() {
        assertEquals(guardAnswer, send("list_sources" to false))
    }

    @Test
    fun d3_xiaomiInputIsTheInputSrcExtraOrTheDataLastSegment() {
        // The inputSrc int extra is used when present; otherwise the last path segment of the data
        // URI is parsed as a number. A segment that is not a number gives null, and a kind other
        // than Input gives null even with the extra.
        val byExtra = Intent(Intent.ACTION_VIEW).putExtra("inputSrc", 23)
        assertEquals(23, ItemDetails("a", "A", ItemDetails.Kind.Input, byExtra, null).xiaomiInput())
        val byData = Intent(Intent.ACTION_VIEW, Uri.parse("content://tv/passthrough/7"))
        assertEquals(7, ItemDetails("b", "B", ItemDetails.Kind.Input, byData, null).xiaomiInput())
        val notNumber = Intent(Intent.ACTION_VIEW, Uri.parse("content://tv/passthrough/hdmi1"))
        assertNull(ItemDetails("c", "C", ItemDetails.Kind.Input, notNumber, null).xiaomiInput())
        assertNull("only inputs", ItemDetails("d", "D", ItemDetails.Kind.App, byExtra, "p").xiaomiInput())
    }

    // ---- D1 export_tiles ----

    @Test
    fun d1_exportTilesWritesEachTileAsAPngWithAnIndex() {
        // Only the .tile file is a tile, so the .txt beside it must be skipped and the index must
        // hold one entry.
        val icons = File(app.filesDir, "icons").apply { mkdirs() }
        File(icons, "films.tile").outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(icons, "films.txt").writeText("not a tile")
        // The index is looked for in the external exports folder, or in filesDir/exports when
        // there is none.
        val index = File(app.getExternalFilesDir("exports") ?: File(app.filesDir, "exports"), "backup_1/index.json")

        // The command answers at once and writes in the background, so the loop polls up to a
        // minute for index.json.
        assertEquals("exporting backup_1", send("export_tiles" to "backup_1"))

        val deadline = System.currentTimeMillis() + 60_000
        while (!index.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val tiles = JSONArray(index.readText())
        assertEquals(1, tiles.length())
        assertEquals("films", tiles.getJSONObject(0).getString("key"))
        // 6 is the width of the bitmap saved above, read back from the tile.
        assertEquals(6, tiles.getJSONObject(0).getInt("width"))
        assertTrue(File(index.parentFile, "films.png").isFile)
    }

    @Test
    fun d1_aNameOutsideTheAllowedLettersExportsNothing() {
        // A name with dots and a slash runs no export, and the plain guard answer comes back.
        assertEquals(guardAnswer, send("export_tiles" to "../backup"))
    }

    // ---- D4 open_source ----

    @Test
    fun d4_openSourceStartsTheInputItNames() {
        // Two inputs are published, so the command has to pick hdmi2 by its id.
        installTvInputs("hdmi1" to "Game console", "hdmi2" to "Blu-ray")
        // The expected URI is built with the platform's passthrough-input helper for hdmi2.
        val target = Intent(Intent.ACTION_VIEW, android.media.tv.TvContract.buildChannelUriForPassthroughInput("hdmi2"))
        // A VIEW activity for content URIs is installed so the started intent has somewhere to
        // resolve.
        shadowOf(app.packageManager).addOrUpdateActivity(android.content.pm.ActivityInfo().apply {
            packageName = "com.example.livetv"; name = "com.example.livetv.Watch"; exported = true
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.livetv" }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("com.example.livetv", "com.example.livetv.Watch"),
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })

        val result = send("open_source" to "hdmi2")

        // The answer names the input's label and not its id, followed by the URI.
        assertEquals("open_source: Blu-ray -> ${target.data}", result)
        assertEquals(target.data, shadowOf(app).nextStartedActivity?.data)
    }

    @Test
    fun d3_listSourcesListsTheTvsInputs() {
        installTvInputs("hdmi1" to "Game console")

        val sources = JSONArray(send("list_sources" to true))

        assertEquals(1, sources.length())
        assertEquals("hdmi1", sources.getJSONObject(0).getString("id"))
        assertEquals("Game console", sources.getJSONObject(0).getString("label"))
    }

    @Test
    fun d4_openSourceNamesAnUnknownInput() {
        // With no input service published, the answer names the unknown id and nothing is started.
        assertEquals("open_source: no input hdmi9", send("open_source" to "hdmi9"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // ---- D8 render flags ----

    @Test
    fun d8_renderFlagsAreStoredAndAStringClearsSoftClockAndFilmInApp() {
        // All five flags go in one broadcast; soft_clock and film_in_app are checked through their
        // own readers.
        send("mode_switch" to false, "soft_layer" to true, "saver_fade_offscreen" to true, "soft_clock" to true, "film_in_app" to true)
        assertFalse(system().getBoolean("mode_switch", true))
        assertTrue(system().getBoolean("soft_layer", false))
        assertTrue(system().getBoolean("saver_fade_offscreen", false))
        assertTrue(Logs.softClock(app))
        // FeatureFlags gets this application before FilmInAppsSetting is read.
        FeatureFlags.appContext = app
        assertTrue(FilmInAppsSetting.isEnabled())

        // The string "default" removes these keys, while the boolean flags sent earlier stay.
        send("soft_clock" to "default", "film_in_app" to "default")
        assertFalse(system().contains("soft_clock"))
        assertFalse(FilmInAppsSetting.isEnabled())
        assertTrue("other flags stay", system().getBoolean("soft_layer", false))
    }

    @Test
    fun d8_uhdCanvasForcesOrClearsAndAlwaysDropsSlow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uhd = app.getSharedPreferences("uhd_canvas", Context.MODE_PRIVATE)
        // A stored slow mark makes the next scale report "off (slow)".
        uhd.edit().putBoolean("slow", true).apply()
        UhdScale.scale(activity)
        assertEquals("off (slow)", UhdScale.mode)

        // true forces the canvas and removes the slow mark.
        send("uhd_canvas" to true)
        UhdScale.scale(activity)
        assertEquals("forced", UhdScale.mode)
        assertFalse(uhd.contains("slow"))

        uhd.edit().putBoolean("slow", true).apply()
        // "auto" removes both marks. The resulting mode then depends on the panel, so "auto" or an
        // "off (panel…" mode is accepted.
        send("uhd_canvas" to "auto")
        UhdScale.scale(activity)
        assertFalse(uhd.contains("forced") || uhd.contains("slow"))
        assertTrue(UhdScale.mode, UhdScale.mode.startsWith("off (panel") || UhdScale.mode == "auto")
    }

    // ---- D10 system_compile ----

    @Test
    fun d10_systemCompileRunsTheReinstallAgainForThisVersion() {
        val compile = app.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
        // Marks this VERSION_CODE as already installed; the command must run anyway and leave that
        // value in place.
        compile.edit().putLong("system_install", SelfCompile.VERSION_CODE).apply()

        send("system_compile" to true)

        val deadline = System.currentTimeMillis() + 60_000
        // The reinstall runs in the background, so this polls up to a minute for system_result.
        while (!compile.contains("system_result") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNotNull(compile.getString("system_result", null))
        assertEquals(SelfCompile.VERSION_CODE, compile.getLong("system_install", 0L))
    }

    // ---- D14 cec_home_* ----

    @Test
    fun d14_cecExtrasAreStoredAndBlankClears() {
        // All three extras are stored as given in "system".
        val result = send("cec_home_input" to "hdmi1", "cec_home_player" to "com.example.player",
            "cec_home_input_setting" to "on")

        assertEquals("hdmi1", system().getString("cec_home_input", null))
        assertEquals("com.example.player", system().getString("cec_home_player", null))
        assertEquals("on", system().getString("cec_home_input_setting", null))
        assertEquals(guardAnswer, result)

        // A blank or empty value removes the key.
        send("cec_home_input" to "  ", "cec_home_player" to "")
        assertFalse(system().contains("cec_home_input"))
        assertFalse(system().contains("cec_home_player"))
        assertEquals("an extra not sent is kept", "on", system().getString("cec_home_input_setting", null))
    }
}
