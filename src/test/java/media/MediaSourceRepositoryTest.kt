/*
 * Sends ConfigReceiver an ordered broadcast with a "screensaver" extra, idles the main looper so
 * the receiver runs, then reads the repository's current mode and the "media" preferences. A known
 * key ("clock") has to be both in effect and stored. An unknown one leaves Aerial in effect and
 * stores nothing.
 */
package media

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.belsalor.launcher.guard.ConfigReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import com.belsalor.launcher.newMediaRepository
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screensaver.ScreensaverMode

/** Issue 5: a screensaver mode chosen by its key (config receiver) is the one in effect and is stored. */
@RunWith(RobolectricTestRunner::class)
class MediaSourceRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        newMediaRepository()
    }

    private fun configure(key: String) {
        // The explicit component means only ConfigReceiver gets the broadcast.
        val intent = Intent().setComponent(ComponentName(app, ConfigReceiver::class.java)).putExtra("screensaver", key)
        app.sendOrderedBroadcast(intent, null)
        // Idling lets the delivery and the work it posts finish before the asserts read the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screensaverChosenByKeyIsInEffectAndStored() {
        configure("clock")
        assertEquals(ScreensaverMode.Clock, MediaSourceRepository.currentMode())
        assertEquals("clock", app.getSharedPreferences("media", Context.MODE_PRIVATE).getString("screensaver", null))
    }

    @Test
    fun unknownKeyKeepsTheDefault() {
        configure("fireworks")
        assertEquals(ScreensaverMode.Aerial, MediaSourceRepository.currentMode())
        assertNull(app.getSharedPreferences("media", Context.MODE_PRIVATE).getString("screensaver", null))
    }
}
