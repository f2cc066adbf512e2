package tiles

/** A tile picture set that can be downloaded: its [id] on the server and its [title]. */
class TileSource(@JvmField val id: String, @JvmField val title: String)
