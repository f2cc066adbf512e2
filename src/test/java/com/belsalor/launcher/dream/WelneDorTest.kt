/*
 * Drives the dream service through the same binder path the system uses. A fake dream manager is
 * put in the service registry to catch the request to start the dream's window and the final
 * finish. The test binds the service, attaches it and reads the Compose semantics of the dream's
 * window. A screen-off broadcast must then finish that window, and only after the window is
 * destroyed must the service report itself done and clear its static instance. The window
 * controller and the two flags are the state shared between the fake manager and the assertions,
 * so the steps only hold in this order.
 */
package com.belsalor.launcher.dream

import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IRemoteCallback
import android.os.Looper
import android.service.dreams.DreamActivity
import android.service.dreams.DreamService
import android.service.dreams.IDreamManager
import android.service.dreams.IDreamService
import com.belsalor.launcher.nodeTexts
import com.belsalor.launcher.semanticsNodes
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager

/**
 * Job A15: the dream bound and attached as the system's dream manager does it (onBind, then attach with a window
 * token) shows the screensaver (the clock over the backdrop); turning the screen off ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class WelneDorTest {
    /**
     * Read on each access, because Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun dreamShowsTheScreensaverAndScreenOffEndsIt() {
        // The system's dream manager starts the dream's window as a DreamActivity for the dream service.
        var window: ActivityController<DreamActivity>? = null
        // Set by the fake manager's finishSelf; the last assertions expect it true only after the
        // window's controller has destroyed the window.
        var finished = false
        ShadowServiceManager.addBinderService(DreamService.DREAM_SERVICE, IDreamManager::class.java, object : IDreamManager.Default() {
            // setup() takes the DreamActivity to resumed inside this call, so window is non-null
            // as soon as the dream has asked for its window.
            override fun startDreamActivity(intent: Intent) { window = Robolectric.buildActivity(DreamActivity::class.java, intent).setup() }
            override fun finishSelf(token: IBinder?, immediate: Boolean) { finished = true }
        })
        // Registered and marked available before the service is created, so the dream finds the
        // fake manager from its first lookup.
        ShadowServiceManager.setServiceAvailability(DreamService.DREAM_SERVICE, true)
        val controller = Robolectric.buildService(WelneDor::class.java).create()
        val dream = controller.get()
        // onBind is called directly with the dream interface action, and its binder is wrapped as
        // a client, the way the system's manager reaches the dream.
        val client = IDreamService.Stub.asInterface(dream.onBind(Intent(DreamService.SERVICE_INTERFACE)))
        var started = false
        // A new Binder serves as the window token; the callback's sendResult is the only thing
        // that sets started.
        client.attach(Binder(), false, false, object : IRemoteCallback.Stub() {
            override fun sendResult(data: Bundle?) { started = true }
        })
        // Runs the work that attach posted to the main looper, including the window start and its
        // first composition.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("dream started", started)
        assertNotNull(WelneDor.instance)
        val texts = semanticsNodes(dream.window.decorView).flatMap(::nodeTexts)
        // The pattern allows one or two hour digits, so both 9:05 and 21:05 count as a clock.
        assertTrue("clock shown: $texts", texts.any { Regex("\\d{1,2}:\\d{2}").containsMatchIn(it) })
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Delivers the broadcast to the dream's receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the dream's window finishes", window!!.get().isFinishing)
        // Finishing only marks the window; the controller must take it through pause, stop and
        // destroy before the dream sees its window gone.
        window!!.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the dream told the system it is done", finished)
        assertNull(WelneDor.instance)
    }
}
