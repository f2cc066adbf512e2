package app.model

import java.io.File

/** One picture of the Home slideshow: the stored [file] and its [id] (the file name). */
class Wallpaper(@JvmField val file: File) {
    @JvmField val id: String = file.name
}
