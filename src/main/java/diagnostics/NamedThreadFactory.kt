package diagnostics

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the threads of the app's executors by [kind] (1: the film frame retriever), as daemon threads. */
class NamedThreadFactory(private val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        val name = when (kind) {
            1 -> "AerialRetriever"
            else -> "Aerial"
        }
        return Thread(runnable, "$name-${count.incrementAndGet()}").apply { isDaemon = true }
    }
}
