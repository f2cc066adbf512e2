package apps

import java.io.File

/** Folder of the cached app icons (files/icons), set by MainActivity.initialize. */
object IconCache {
    @Volatile
    @JvmField
    var dir: File? = null
}
