package com.belsalor.launcher.guard

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import control.GuardControl
import device.ProfileCache
import diagnostics.AppLog
import diagnostics.ItemDetails
import org.json.JSONArray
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
import prefs.KidsMode
import settings.FeatureFlags

/** D3 (list_sources) and D14 (cec_home_* extras) of the config receiver, sent as an explicit ordered broadcast. */
@RunWith(RobolectricTestRunner::class)
class ConfigReceiverSourcesTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        FeatureFlags.load(app)
        KidsMode.initialized = false
        ProfileCache.cached = null
    }

    @After
    fun tearDown() {
        AppLog.writer?.close()
        AppLog.writer = null
    }

    private fun send(vararg extras: Pair<String, Any>): String? {
        val intent = Intent().setClass(app, ConfigReceiver::class.java)
        for ((key, value) in extras) {
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                else -> error("extra type of $key")
            }
        }
        var delivered = false
        var data: String? = null
        app.sendOrderedBroadcast(intent, null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                delivered = true
                data = resultData
            }
        }, null, 0, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the ordered broadcast finished", delivered)
        return data
    }

    private fun system() = app.getSharedPreferences("system", Context.MODE_PRIVATE)
    private val guardAnswer = "keep_adb=false guard_off_in_standby=false"

    // ---- D3 list_sources ----

    @Test
    fun d3_listSourcesAnswersAJsonArrayOfTheInputs() {
        // The sandbox has no TV inputs: the answer is the JSON array, empty, and not the guard answer.
        val result = send("list_sources" to true, "keep_adb" to true)

        assertEquals(0, JSONArray(result).length())
        assertFalse("list_sources returns before the guard options", GuardControl.keepAdbEnabled(app))
    }

    @Test
    fun d3_listSourcesFalseFallsThroughToTheGuardAnswer() {
        assertEquals(guardAnswer, send("list_sources" to false))
    }

    @Test
    fun d3_xiaomiInputIsTheInputSrcExtraOrTheDataLastSegment() {
        val byExtra = Intent(Intent.ACTION_VIEW).putExtra("inputSrc", 23)
        assertEquals(23, ItemDetails("a", "A", ItemDetails.Kind.Input, byExtra, null).xiaomiInput())
        val byData = Intent(Intent.ACTION_VIEW, Uri.parse("content://tv/passthrough/7"))
        assertEquals(7, ItemDetails("b", "B", ItemDetails.Kind.Input, byData, null).xiaomiInput())
        val notNumber = Intent(Intent.ACTION_VIEW, Uri.parse("content://tv/passthrough/hdmi1"))
        assertNull(ItemDetails("c", "C", ItemDetails.Kind.Input, notNumber, null).xiaomiInput())
        assertNull("only inputs", ItemDetails("d", "D", ItemDetails.Kind.App, byExtra, "p").xiaomiInput())
    }

    // ---- D14 cec_home_* ----

    @Test
    fun d14_cecExtrasAreStoredAndBlankClears() {
        val result = send("cec_home_input" to "hdmi1", "cec_home_player" to "com.example.player",
            "cec_home_input_setting" to "on")

        assertEquals("hdmi1", system().getString("cec_home_input", null))
        assertEquals("com.example.player", system().getString("cec_home_player", null))
        assertEquals("on", system().getString("cec_home_input_setting", null))
        assertEquals(guardAnswer, result)

        send("cec_home_input" to "  ", "cec_home_player" to "")
        assertFalse(system().contains("cec_home_input"))
        assertFalse(system().contains("cec_home_player"))
        assertEquals("an extra not sent is kept", "on", system().getString("cec_home_input_setting", null))
    }
}
