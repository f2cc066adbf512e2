package download

import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.FeatureFlags

/**
 * Downloads a tile picture set into files/tiles/<id>.zip (the same server as the icon library). The "tile_base"
 * setting of prefs "system" points it at another address (a server on this machine).
 */
object TileDownloader {
    @JvmField var baseUrl = "https://aerial.example/tiles/"

    private fun base(context: android.content.Context): String =
        context.getSharedPreferences("system", android.content.Context.MODE_PRIVATE).getString("tile_base", null)
            ?.takeIf { it.isNotBlank() }?.trimEnd('/')?.plus("/") ?: baseUrl

    /** True when the set is stored; a failed download leaves no partial file. */
    suspend fun download(id: String): Boolean = withContext(Dispatchers.IO) {
        val context = FeatureFlags.app ?: return@withContext false
        val dir = File(context.filesDir, "tiles").apply { mkdirs() }
        val target = File(dir, "$id.zip")
        val part = File(dir, "$id.zip.part")
        runCatching {
            val conn = URL(base(context) + id + ".zip").openConnection() as HttpURLConnection
            conn.connectTimeout = 8000
            conn.readTimeout = 30000
            try {
                conn.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            } finally {
                conn.disconnect()
            }
            if (!part.renameTo(target)) error("could not store $id")
            true
        }.getOrElse {
            part.delete()
            Log.w("AerialTiles", "could not download tiles $id", it)
            false
        }
    }
}
