package app.wallpaper

import screensaver.MediaSource

/** LazyList item keys: kind 19 keys a media source by its key. */
class ItemKeys(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = (item as MediaSource).key
}
