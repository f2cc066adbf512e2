package aerial.guard

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.KidsMode

/**
 * SystemEventReceiver (JOBS.md A12). Nothing in the tree registers it, so the test registers it for an action
 * of its own and sends that broadcast: kind 2 switches Kids mode off when it is active.
 */
@RunWith(RobolectricTestRunner::class)
class SystemEventReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        KidsMode.initialized = false
        KidsMode.prepare(app)
        KidsMode.reset()
    }

    @After
    fun tearDown() = KidsMode.reset()

    @Test
    fun kind2SwitchesKidsModeOff() {
        KidsMode.setEnabled(true)
        assertTrue(KidsMode.isActive())
        val receiver = SystemEventReceiver(2)
        ContextCompat.registerReceiver(app, receiver, IntentFilter("test.SYSTEM_EVENT"), ContextCompat.RECEIVER_NOT_EXPORTED)
        app.sendBroadcast(Intent("test.SYSTEM_EVENT").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("Kids mode is off", KidsMode.enabled.value)
        assertFalse(KidsMode.isActive())
        app.unregisterReceiver(receiver)
    }
}
