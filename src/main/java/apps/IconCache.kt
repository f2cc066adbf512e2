package apps

import storage.CacheDirs
import java.io.File

/** Folder of the cached app icons (files/icons), set by MainActivity.initialize; held in [CacheDirs.dir]. */
object IconCache {
    @JvmStatic
    var dir: File?
        get() = CacheDirs.dir
        set(value) {
            CacheDirs.dir = value
        }
}
