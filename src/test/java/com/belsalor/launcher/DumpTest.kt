/*
 * Robolectric tests for MainActivity.dump, the output behind `dumpsys activity`. Each test starts
 * Home with a HOME intent and calls dump with a StringWriter, either with no arguments or with
 * "report". Without arguments, the dump writes the guard status line, the Kids mode line and the
 * log, with the newest line last. With "report", the dump writes only the diagnostics report. The
 * report has its own sections, and it masks addresses, tokens and MAC addresses found in the log.
 */
package com.belsalor.launcher

import android.content.Intent
import android.os.Looper
import diagnostics.AppLog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.PrintWriter
import java.io.StringWriter

/** D15 and D16: `dumpsys activity` on MainActivity, plain and with the `report` argument (the diagnostics report). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class DumpTest {
    private fun start(): MainActivity {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val activity = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        // Idling the main looper lets the work Home starts while it is being created finish before
        // the dump.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun dump(activity: MainActivity, args: Array<String>): String {
        val sw = StringWriter()
        // use() closes the writer after dump, so every line dump writes is in the output.
        PrintWriter(sw).use { activity.dump("", null, it, args) }
        return sw.toString()
    }

    /** The line GuardActions.status writes: "Home Guard not running" or "Home Guard running, foreground …". */
    private val guardStatus = Regex("Home Guard (not running|running, foreground .*)")

    @Test
    fun d15_dumpWritesGuardStatusKidsLineAndTheLog() {
        val activity = start()
        AppLog.d("dump-test marker")

        val lines = dump(activity, arrayOf()).lines()

        assertTrue(lines.toString(), lines.any { guardStatus.matches(it) })
        assertTrue(lines.toString(), lines.contains("Kids mode off"))
        // The marker has to be on the last non-empty line, so the log is printed last, newest line
        // at the end.
        assertTrue(lines.toString(), lines.last { it.isNotEmpty() }.endsWith(" dump-test marker"))
    }

    @Test
    fun d15_reportArgumentPrintsOnlyTheReport() {
        val activity = start()

        val out = dump(activity, arrayOf("report"))

        // The report marks its start with a " diagnostics" heading followed by a code fence.
        assertTrue(out, out.contains(" diagnostics\n\n```"))
        assertTrue(out, out.contains("package ${activity.packageName}"))
        assertFalse(out, out.lines().any { guardStatus.matches(it) })
        assertFalse(out, out.lines().contains("Kids mode off"))
    }

    @Test
    fun d16_reportHasItsSectionsAndMasksAddressesAndTokens() {
        val activity = start()
        AppLog.d("phone upload at http://192.168.1.20:8790/a1b2c3 from 0A:1b:2C:3d:4E:5f")

        val out = dump(activity, arrayOf("report"))

        for (section in listOf("**Device profile**", "**Packages**", "<summary>Log</summary>", "--- logcat")) {
            assertTrue(section, out.contains(section))
        }
        // The IP address, the path token and the MAC address are each replaced, while the port
        // stays as it is.
        assertTrue(out, out.contains("phone upload at http://<ip>:8790/<token> from <mac>"))
        assertFalse(out.contains("192.168.1.20") || out.contains("a1b2c3") || out.contains("4E:5f"))
    }
}
