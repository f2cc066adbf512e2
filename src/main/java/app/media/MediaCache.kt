package app.media

import android.content.Context
import java.io.File

/** Sizes of the media cache. */
object MediaCache {
    /** Bytes of the aerial films (with partial downloads) and of the pictures (baked wallpapers and photos). */
    @JvmStatic
    fun cacheSizes(context: Context): Pair<Long, Long> {
        val files = FilmIndex.dir(context).listFiles()?.filter { it.isFile }.orEmpty()
        val (films, pictures) = files.partition {
            it.extension.lowercase() in FilmIndex.FILM_EXTENSIONS || it.name.endsWith(".part")
        }
        val photos = File(context.filesDir, "photos").listFiles()?.filter { it.isFile }.orEmpty()
        return Pair(films.sumOf { it.length() }, pictures.sumOf { it.length() } + photos.sumOf { it.length() })
    }
}
