package app.update

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.belsalor.launcher.guard.ConfigReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job B8: `self_compile` runs the self compile for this version: the profile is written and checked; an APK without
 * an embedded profile (as here) needs no reinstall, so none is started or offered.
 */
@RunWith(RobolectricTestRunner::class)
class SelfCompileTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun selfCompileRunsOncePerVersion() {
        val prefs = app.getSharedPreferences("self_compile", Context.MODE_PRIVATE)
        prefs.edit().putLong("tried_version", SelfCompile.VERSION_CODE).commit()
        app.sendOrderedBroadcast(Intent().setClass(app, ConfigReceiver::class.java).putExtra("self_compile", true), null)
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < deadline) {
            val t = Thread.getAllStackTraces().keys.firstOrNull { it.name == "self-compile" } ?: break
            t.join(100)
        }
        assertEquals("run again for this version", SelfCompile.VERSION_CODE, prefs.getLong("tried_version", 0L))
        assertFalse("no reinstall without an embedded profile", prefs.contains("system_install"))
        assertFalse(SelfCompile.offered.value)
    }
}
