package export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Exports the rendered Home tiles (the `<key>.tile` files of files/icons) as PNG images into the app's external
 * files, folder exports/<name>, with an index.json naming each tile and its size. The name is checked by the caller.
 */
object TilesExporter {
    private const val TAG = "AerialTiles"

    /** Blocking; returns the folder written. */
    @JvmStatic
    fun export(context: Context, name: String): File {
        val source = File(context.filesDir, "icons")
        val root = context.getExternalFilesDir("exports") ?: File(context.filesDir, "exports")
        val target = File(root, name)
        target.deleteRecursively()
        if (!target.mkdirs()) throw java.io.IOException("cannot create $target")
        val index = JSONArray()
        source.listFiles { file -> file.isFile && file.name.endsWith(".tile") }.orEmpty().sortedBy { it.name }.forEach { tile ->
            val key = tile.name.removeSuffix(".tile")
            val bitmap = BitmapFactory.decodeFile(tile.path)
            if (bitmap == null) {
                Log.w(TAG, "not an image: ${tile.name}")
                return@forEach
            }
            File(target, "$key.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            index.put(JSONObject().put("key", key).put("width", bitmap.width).put("height", bitmap.height))
            bitmap.recycle()
        }
        File(target, "index.json").writeText(index.toString(2))
        Log.i(TAG, "exported ${index.length()} tiles to $target")
        return target
    }
}
