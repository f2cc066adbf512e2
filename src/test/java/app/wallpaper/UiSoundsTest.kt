package app.wallpaper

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
import org.robolectric.shadows.ShadowToneGenerator
import settings.FeatureFlags
import settings.UiSoundsKind

/** Job P10: the UI sounds row of Home's menu (ActionDispatcher2 13). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
class UiSoundsTest {
    @After
    fun defaults() = FeatureFlags.setUiSoundsKind(UiSoundsKind.System)

    @Test
    fun aerialSoundsAreStoredAndBackThenPlaysTheAppsOwnTone() {
        val activity = startHome()
        openPersonalize(activity)
        // The system's sounds (the default): Back plays none of the app's tones.
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
        openPersonalize(activity)
        pressOn(activity, "Aerial", within = "UI sounds")
        assertEquals("aerial", RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getString("ui_sounds_kind", null))
        assertEquals(UiSoundsKind.Aerial, FeatureFlags.uiSoundsKind.value)
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        settle()
        assertEquals(ToneGenerator.TONE_PROP_NACK, ShadowToneGenerator.getPlayedTones().last().type())
    }
}
