package diagnostics

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's log: every line goes to logcat (tag AerialGuard), to a ring of the last [MAX_LINES] lines kept in
 * memory ([lines], shown by the diagnostics report and the dump) and, while the diag setting is on ([open]),
 * to files/log.txt. [d], [debug], [info], [log] and [write] all write one line.
 */
object AppLog : support.LogSink {
    const val TAG = "AerialGuard"
    private const val MAX_LINES = 400
    private const val MAX_FILE_BYTES = 1_000_000L

    /** The last lines, oldest first; also the lock of every write. */
    @JvmField val lines: ArrayDeque<String> = ArrayDeque()
    /** Where lines go; the same ring as [lines]. */
    @JvmField val sink: Any = lines
    /** The log file while the diag setting is on; null otherwise. */
    @JvmField @Volatile var writer: PrintWriter? = null

    private val time = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)
    }

    /** Opens files/log.txt for appending (a file over 1 MB starts over). */
    @JvmStatic
    fun open(context: Context) {
        val file = File(context.applicationContext.filesDir, "log.txt")
        synchronized(lines) {
            writer?.close()
            if (file.length() > MAX_FILE_BYTES) file.delete()
            writer = runCatching { PrintWriter(FileWriter(file, true), true) }.getOrNull()
        }
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
        val line = time.get()!!.format(Date()) + " " + message
        synchronized(lines) {
            lines.addLast(line)
            while (lines.size > MAX_LINES) lines.removeFirst()
            writer?.println(line)
        }
    }

    /** A copy of the kept lines, oldest first. */
    @JvmStatic
    fun recentLines(): List<String> = synchronized(lines) { lines.toList() }
}
