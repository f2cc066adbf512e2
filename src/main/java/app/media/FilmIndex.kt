/*
 * Lists the films stored in the app's files/wallpaper folder; dir names the folder, and films
 * filters and sorts its contents.
 */
package app.media

import android.content.Context
import java.io.File

/** The aerial films in the film cache (files/wallpaper), complete ones only. */
object FilmIndex {
    class Film(@JvmField val file: File) {
        val label: String get() = file.nameWithoutExtension
    }

    @JvmField val FILM_EXTENSIONS: Set<String> = setOf("mp4", "mov", "m4v")

    @JvmStatic
    fun dir(context: Context): File = File(context.filesDir, "wallpaper")

    /**
     * Keeps regular files whose extension, in any case, is in FILM_EXTENSIONS, so a name like
     * a.mp4.part is skipped; a missing folder gives an empty list.
     */
    @JvmStatic
    fun films(context: Context): List<Film> =
        dir(context).listFiles()?.filter { it.isFile && it.extension.lowercase() in FILM_EXTENSIONS }
            ?.sortedBy { it.name }?.map { Film(it) }.orEmpty()
}
