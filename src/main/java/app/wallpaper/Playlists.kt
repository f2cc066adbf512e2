package app.wallpaper

/** The wallpaper playlists known to the app, in the order they were added. */
object Playlists {
    @JvmField
    val entries: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()
}
