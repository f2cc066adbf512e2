/*
 * Robolectric tests for the sound that Back plays once Home's personalize menu has been opened,
 * under each UI sounds setting. RecordingAudioManager replaces AudioManager's playSoundEffect in
 * the one test that lists it as a shadow, and adds each effect type to a list in its companion
 * object. Every test starts Home, opens the menu, presses Back and checks the result: the app's
 * own tones come from ToneGenerator, and the platform effects come from the recording list. The
 * setting lives in FeatureFlags, so @After puts it back to System after each test.
 */
package app.wallpaper

import android.media.AudioManager
import android.media.ToneGenerator
import android.view.KeyEvent
import app.launcher.ui.openPersonalize
import app.launcher.ui.pressOn
import com.belsalor.launcher.pressKey
import com.belsalor.launcher.settle
import com.belsalor.launcher.startHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioManager
import org.robolectric.shadows.ShadowToneGenerator
import settings.FeatureFlags
import settings.UiSoundsKind

/** The platform's sound effects as the audio service would play them (Robolectric's keeps no record of them). */
@Implements(AudioManager::class)
class RecordingAudioManager : ShadowAudioManager() {
    /**
     * Each call adds its effect type to the shared list and plays nothing.
     */
    @Implementation
    protected fun playSoundEffect(effectType: Int) { played += effectType }

    companion object {
        /**
         * The list is held in the companion object, so a test reads it without holding the shadow
         * instance.
         */
        val played = ArrayList<Int>()
    }
}

/** Job P10: the UI sounds row of Home's menu (StatelessCallback 13). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class UiSoundsTest {
    /**
     * Puts the default kind back so that a choice made in one test does not become the next test's
     * starting point.
     */
    @After
    fun defaults() = FeatureFlags.setUiSoundsKind(UiSoundsKind.System)

    @Test
    fun aerialSoundsAreStoredAndBackThenPlaysTheAppsOwnTone() {
        val activity = startHome()
        openPersonalize(activity)
        // The system's sounds (the default): Back plays none of the app's tones.
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        // With the System kind, no ToneGenerator tone has been played.
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
        openPersonalize(activity)
        pressOn(activity, "Aerial", within = "UI sounds")
        // The choice is stored under key "ui_sounds_kind" in prefs "settings" as the lowercase
        // "aerial".
        assertEquals("aerial", RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("ui_sounds_kind", null))
        assertEquals(UiSoundsKind.Aerial, FeatureFlags.uiSoundsKind.value)
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        // last() is used because only the tone played by this Back press matters.
        assertEquals(ToneGenerator.TONE_PROP_NACK, ShadowToneGenerator.getPlayedTones().last().type())
    }

    @Test
    @Config(shadows = [RecordingAudioManager::class])
    fun theSystemsSoundsPlayThePlatformsEffectAndOffPlaysNone() {
        val activity = startHome()
        openPersonalize(activity)
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        // The list must equal exactly [FX_BACK], so any other effect played while Home started
        // would also fail this check.
        assertEquals(listOf(AudioManager.FX_BACK), RecordingAudioManager.played)
        openPersonalize(activity)
        pressOn(activity, "Off", within = "UI sounds")
        assertEquals(UiSoundsKind.Off, FeatureFlags.uiSoundsKind.value)
        // Cleared so that the check below sees only what the second Back press plays.
        RecordingAudioManager.played.clear()
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertTrue("no sound: ${RecordingAudioManager.played}", RecordingAudioManager.played.isEmpty())
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
    }
}
