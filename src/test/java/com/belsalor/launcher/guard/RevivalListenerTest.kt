package com.belsalor.launcher.guard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.UserManager
import android.provider.Settings
import android.service.notification.INotificationListener
import android.service.notification.NotificationListenerService
import android.service.notification.NotificationRankingUpdate
import control.GuardControl
import diagnostics.Diagnostics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job A16: the notification listener, connected as the system connects it after (re)starting the process, puts Home
 * Guard in place and notes the revival; the diagnostics report counts the revivals of the last 10 minutes. Before
 * the user is unlocked it waits for the unlock.
 */
@RunWith(RobolectricTestRunner::class)
class RevivalListenerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val system get() = app.getSharedPreferences("system", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        GuardControl.enabled = false
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS)
    }

    /** Binds a new listener and tells it that it is connected, as the notification manager does. */
    private fun connect() {
        val listener = Robolectric.buildService(RevivalListener::class.java).create().get()
        val binder = listener.onBind(Intent(NotificationListenerService.SERVICE_INTERFACE))
        INotificationListener.Stub.asInterface(binder).onListenerConnected(NotificationRankingUpdate(emptyArray()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun guardListed(): Boolean =
        (Settings.Secure.getString(app.contentResolver, "enabled_accessibility_services") ?: "")
            .contains(HomeGuardService::class.java.name)

    private fun revivalLine() = Diagnostics.buildDiagnosticsReport(app).lines().first { it.startsWith("Revival") }

    @Test
    fun eachConnectionStartsTheGuardAndCountsARevival() {
        connect()
        assertTrue("Home Guard put in place", guardListed())
        assertEquals(1, GuardControl.revivals(app, System.currentTimeMillis()).size)
        assertTrue(revivalLine(), revivalLine().endsWith("fewer than 3"))
        connect()
        connect()
        assertTrue(revivalLine(), revivalLine().endsWith("3 or more"))
    }

    @Test
    fun beforeUnlockTheChecksWaitForTheUnlock() {
        shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(false)
        connect()
        assertFalse(system.contains("revived_at"))
        assertFalse(guardListed())
        shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(true)
        app.sendBroadcast(Intent(Intent.ACTION_USER_UNLOCKED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("revival noted on unlock", system.contains("revived_at"))
        assertTrue(guardListed())
    }
}
