package tiles

import android.content.Context
import java.io.File
import media.MediaSourceRepository

/** The picture the system wallpaper follows: the one the wallpaper flow last published, else the current one. */
class WallpaperPicker {
    @Volatile private var picture: File? = null

    fun current(): File? = picture ?: MediaSourceRepository.currentPicture()

    fun onWallpaper(context: Context, value: Any?) {
        picture = when (value) {
            is File -> value
            is String -> MediaSourceRepository.resolvePath(listOf(MediaSourceRepository.baseDir()), emptyList(), value)
            else -> null
        }
    }
}
