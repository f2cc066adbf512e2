package storage

import media.MediaSourceRepository
import java.io.File

/** Where the media file for a key lives: the one found in the repository's folders, else under its base folder. */
object PackageFiles {
    @JvmStatic
    fun file(key: String): File =
        MediaSourceRepository.resolvePath(MediaSourceRepository.locations, MediaSourceRepository.fallbacks, key)
            ?: File(MediaSourceRepository.baseDir(), key)
}
