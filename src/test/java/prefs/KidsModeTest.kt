/*
 * Checks Kids mode's locking and PIN guard. KidsMode is process-wide, so setUp points it at this
 * test's Application, resets it and clears KidsTimer.resumed and the PIN. The timer tests let time
 * pass by advancing the main looper's clock after KidsTimer.init. The limit tests call addUsage
 * and lockAt with explicit timestamps instead. The PIN test goes through HomeViewModel's
 * runProtected and submitPin.
 */
package prefs

import android.content.Context
import android.content.Intent
import android.os.Looper
import guard.KidsTimer
import home.HomeViewModel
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
import profile.Limits
import settings.FeatureFlags
import java.time.Duration

/** Issue 5: Kids mode locks once the allowed minutes are used (KidsMode + KidsUsage + KidsTimer), and the PIN guards leaving it. */
@RunWith(RobolectricTestRunner::class)
class KidsModeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric gives each test a new Application; the process-wide object is pointed at this one's files
        KidsMode.initialized = false
        KidsMode.prepare(app)
        KidsMode.reset()
        // With resumed false, Home is not in front, so the timer counts usage.
        KidsTimer.resumed = false
        FeatureFlags.ensureLoaded(app)
        FeatureFlags.setPin(null, false)
    }

    @After
    fun tearDown() {
        KidsMode.reset()
        KidsTimer.update() // stops the tick while Kids mode is off
    }

    @Test
    fun timerLocksAndSendsHomeOnceDailyMinutesAreUsed() {
        KidsMode.setEnabled(true)
        KidsMode.setLimits(Limits(dailyMinutes = 1))
        KidsTimer.init(app)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertNull("not locked before any use", KidsMode.lockAt(System.currentTimeMillis()))

        // Half of the one-minute allowance passes: 30,000 ms is used and nothing blocks yet.
        looper.idleFor(Duration.ofSeconds(30))
        assertFalse("half the allowance used", KidsMode.blocking.value)
        looper.idleFor(Duration.ofSeconds(30))

        // After the second 30 s at least 60,000 ms have been counted, which meets the daily
        // minute.
        assertTrue("used ${KidsMode.usage().used} ms", KidsMode.usage().used >= 60_000L)
        assertNotNull("locked once the daily minute is used", KidsMode.lockAt(System.currentTimeMillis()))
        assertTrue("block screen shown", KidsMode.blocking.value)
        // The recorded start must be a HOME intent aimed at this package, which brings Home to the
        // front.
        val started = shadowOf(app).nextStartedActivity
        assertNotNull("Home is brought to the front", started)
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(app.packageName, started.`package`)
    }

    @Test
    fun usageIsNotCountedWhileHomeIsInFront() {
        KidsMode.setEnabled(true)
        KidsMode.setLimits(Limits(dailyMinutes = 1))
        // Home in front means the timer's two minutes are not counted, so usage stays 0.
        KidsTimer.resumed = true
        KidsTimer.init(app)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        looper.idleFor(Duration.ofMinutes(2))
        assertEquals(0L, KidsMode.usage().used)
        assertNull(KidsMode.lockAt(System.currentTimeMillis()))
    }

    @Test
    fun sessionLimitLocksForTheBreakThenFrees() {
        KidsMode.setEnabled(true)
        KidsMode.setLimits(Limits(sessionMinutes = 10, breakMinutes = 5))
        val now = System.currentTimeMillis()
        KidsMode.addUsage(10 * 60_000L, now)
        // A 10-minute session ends at now, so lockAt gives the end of the 5-minute break, now +
        // 300,000 ms.
        assertEquals(now + 5 * 60_000L, KidsMode.lockAt(now + 1))
        assertNull("the break is over", KidsMode.lockAt(now + 5 * 60_000L + 1))
    }

    @Test
    fun usageStoredByOneRunIsReadByTheNext() {
        KidsMode.setEnabled(true)
        KidsMode.setLimits(Limits(dailyMinutes = 30))
        val now = System.currentTimeMillis()
        KidsMode.addUsage(30 * 60_000L, now)
        val p = app.getSharedPreferences("kids", Context.MODE_PRIVATE)
        // 30 minutes are stored as 1,800,000 ms under "used" in the "kids" preferences.
        assertEquals(30 * 60_000L, p.getLong("used", 0L))
        KidsMode.initialized = false
        KidsMode.prepare(app)
        assertNotNull("still locked after the state is read back", KidsMode.lockAt(now + 1))
    }

    @Test
    fun pausedKidsModeDoesNotLock() {
        KidsMode.setEnabled(true)
        KidsMode.setLimits(Limits(dailyMinutes = 1))
        val now = System.currentTimeMillis()
        KidsMode.addUsage(2 * 60_000L, now)
        KidsMode.setKidsPaused(true)
        // Two minutes against a one-minute limit would lock, but pausing Kids mode lifts it.
        assertNull(KidsMode.lockAt(now + 1))
    }

    @Test
    fun wrongPinDoesNotLeaveKidsMode() {
        FeatureFlags.setPin("1234", false)
        KidsMode.setEnabled(true)
        val vm = HomeViewModel(app)
        // With a PIN set, the action is held back and not run until a PIN is submitted.
        vm.runProtected { KidsMode.setEnabled(false) }
        assertTrue("asks for the PIN first", KidsMode.isEnabled())
        assertFalse(vm.submitPin("0000"))
        assertTrue("a wrong PIN keeps Kids mode", KidsMode.isEnabled())
        assertNull("and drops the waiting action", vm.pinRequest.value)

        // A new request is needed because the wrong PIN dropped the first one.
        vm.runProtected { KidsMode.setEnabled(false) }
        assertTrue(vm.submitPin("1234"))
        assertFalse("the right PIN leaves it", KidsMode.isEnabled())
    }
}
