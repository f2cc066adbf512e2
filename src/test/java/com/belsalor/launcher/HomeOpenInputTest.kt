/*
 * Tests opening a TV input from Home's input picker. The picker opens with the TV-input key, and
 * the entry is chosen by its text. The first test expects a VIEW intent for the input's
 * passthrough channel URI, with that URI stored first in the "recent" preferences as a JSON array.
 * The second test makes unresolved starts fail and expects the failure toast.
 */
package com.belsalor.launcher

import android.content.Intent
import android.media.tv.TvContract
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.json.JSONArray
import org.robolectric.annotation.GraphicsMode

/** H4: a TV input chosen on Home (TV-input key, the input picker) opens in the live-TV app and is kept as recent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class HomeOpenInputTest {
    @Test
    fun h4_chosenInputOpensAndIsRecorded() {
        val activity = startHome()
        // Two inputs of one package are registered, so the choice between them is made by input id
        // alone.
        fakeTvInputs(listOf(activity, activity.application), "hdmi1" to "com.example.tvinput", "hdmi2" to "com.example.tvinput")
        pressKey(activity, KeyEvent.KEYCODE_TV_INPUT)
        settle()
        chooseEntry(activity, "HDMI2")
        val started = startedActivity(activity)
        assertNotNull("an input opened", started)
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // TvContract builds the passthrough channel URI from the input id, so the started intent's
        // data must carry "hdmi2".
        assertEquals(TvContract.buildChannelUriForPassthroughInput("hdmi2"), started.data)
        // Recents are stored as a JSON array string. The "[]" default makes a missing key parse as
        // empty, so getString(0) then throws and fails the test.
        val recent = JSONArray(RuntimeEnvironment.getApplication().getSharedPreferences("recent", 0).getString("inputs", "[]"))
        assertTrue(recent.toString(), recent.getString(0).contains("passthrough/hdmi2"))
    }

    @Test
    fun h4_anInputNothingOpensEndsInAToast() {
        val activity = startHome()
        fakeTvInputs(listOf(activity, activity.application), "hdmi1" to "com.example.tvinput")
        pressKey(activity, KeyEvent.KEYCODE_TV_INPUT)
        settle()
        // No live-TV app on this TV: neither the input nor the TV app opens.
        shadowOf(activity.application).checkActivities(true)
        chooseEntry(activity, "HDMI1")
        // The toast must match a string resource, read by its id.
        assertEquals(activity.getString(2131493188), ShadowToast.getTextOfLatestToast())
    }
}
