package app.aerial

/** A draw scope's state: its size as packed `Size` ([size]) and its [transform]. */
class DrawState(private val sizeOf: () -> Long, @JvmField val transform: Any) {
    fun size(): Long = sizeOf()
}
