package storage

import android.content.SharedPreferences
import app.aerial.FolderRef
import org.json.JSONArray
import org.json.JSONObject

/**
 * Home's app arrangement, kept in prefs "apps": [order] (the keys of apps, inputs and folders in Home order, JSON
 * array "order"), [hidden] (string set "hidden") and the [folders] (JSON array "folders" of {id, name, apps}).
 * Callers change the fields and call [save].
 */
class AppStore(private val prefs: SharedPreferences) {
    @JvmField var order: List<String> = readList(prefs.getString("order", null))
    @JvmField var hidden: Set<String> = prefs.getStringSet("hidden", null)?.toSet() ?: emptySet()
    @JvmField var folders: List<FolderRef> = readFolders(prefs.getString("folders", null))

    /** The folder whose id is [key], or null when [key] is not a folder's. */
    fun findFolder(key: String): FolderRef? = folders.firstOrNull { it.id == key }

    fun save() {
        val json = JSONArray()
        folders.forEach { f -> json.put(JSONObject().put("id", f.id).put("name", f.name).put("apps", JSONArray(f.apps))) }
        prefs.edit()
            .putString("order", JSONArray(order).toString())
            .putStringSet("hidden", HashSet(hidden))
            .putString("folders", json.toString())
            .apply()
    }

    private companion object {
        fun readList(text: String?): List<String> = runCatching {
            val array = JSONArray(text ?: return emptyList())
            (0 until array.length()).map { array.getString(it) }
        }.getOrDefault(emptyList())

        fun readFolders(text: String?): List<FolderRef> = runCatching {
            val array = JSONArray(text ?: return emptyList())
            (0 until array.length()).map { i ->
                val f = array.getJSONObject(i)
                FolderRef(f.getString("id"), f.optString("name"), readList(f.optJSONArray("apps")?.toString()))
            }
        }.getOrDefault(emptyList())
    }
}
