package lambdas

/** Function0 group. Id 14 is a media-source tile's click: the wallpaper shows that source from now on. */
class MediaSourceClick(private val id: Int, private val captured: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        14 -> {
            media.MediaSourceRepository.setWallpaper((captured as screensaver.MediaSource).id)
            Unit
        }
        else -> throw UnsupportedOperationException("lambda $id")
    }
}
