package background

import actions.JobAction
import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Background jobs, run one at a time on a worker thread, after the options' delay. */
object Jobs {
    class Options(@JvmField val delayMillis: Long)

    @JvmField
    val defaultOptions = Options(0L)

    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "AerialJobs") }
    private val queued = HashSet<Int>()

    /** With [replace] false, a job already waiting with the same identity is not queued twice. */
    @JvmStatic
    fun enqueue(context: Context, job: JobAction, options: Options, replace: Boolean) {
        val app = context.applicationContext ?: context
        val key = job.kind
        synchronized(queued) {
            if (!replace && !queued.add(key)) return
        }
        worker.schedule({
            synchronized(queued) { queued.remove(key) }
            runCatching { job.run(app) }.exceptionOrNull()?.let { diagnostics.AppLog.d("job failed: $it") }
        }, options.delayMillis, TimeUnit.MILLISECONDS)
    }
}
