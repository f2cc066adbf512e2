package media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import storage.PackageFiles
import java.io.FileNotFoundException

/** Decodes the media file of a key (see [PackageFiles]). */
object BitmapLoader {
    @JvmStatic
    fun loadBitmap(key: String): Bitmap {
        val file = PackageFiles.file(key)
        return BitmapFactory.decodeFile(file.path) ?: throw FileNotFoundException("no picture for $key at $file")
    }
}
