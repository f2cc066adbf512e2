package apps

import android.content.SharedPreferences
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject

/** One picture of the icon library: its [path] under the library's base address. */
class IconEntry(@JvmField val path: String, @JvmField val label: String?) {
    override fun equals(other: Any?) = other is IconEntry && other.path == path
    override fun hashCode() = path.hashCode()
}

/**
 * The downloaded icon library (files/library): index.json lists, per package, the pictures the library has
 * ({"apps": {package: [path | {path, label}]}, "meta": {...}, "sources": [...]}); the pictures are stored flat
 * beside it. prefs "icon_library" keeps the check times and the picture chosen per package ("chosen:" + package), and
 * "icon_base" when the library is served from another address.
 */
object IconLibrary {
    @Volatile var dir: File? = null
    lateinit var prefs: SharedPreferences

    /** Pictures per package of the current index. */
    @Volatile var entries: Map<String, List<IconEntry>> = emptyMap()

    /** The index's "meta" object. */
    @Volatile var index: Map<String, String> = emptyMap()

    /** Where the library's pictures come from (the index's "sources"). */
    @Volatile var sources: List<String> = emptyList()

    /** Stamp of the index text in use (see [stampOf]). */
    @Volatile var indexStamp: String? = null

    /** Time of the last index fetch attempt. */
    @Volatile var lastCheck: Long = 0L

    /** Per file name, the time its download last failed. */
    val failedAt: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** Held while a sync runs. */
    val mutex = Mutex()

    val isReady: Boolean get() = dir != null && this::prefs.isInitialized

    /** The index's package pictures and meta, or null when [text] is missing or not an index. */
    @JvmStatic
    fun parseIndex(text: String?): Pair<Map<String, List<IconEntry>>, Map<String, String>>? {
        if (text.isNullOrBlank()) return null
        return runCatching {
            val json = JSONObject(text)
            val apps = json.getJSONObject("apps")
            val map = LinkedHashMap<String, List<IconEntry>>()
            for (pkg in apps.keys()) {
                val list = apps.optJSONArray(pkg) ?: JSONArray().put(apps.get(pkg))
                map[pkg] = (0 until list.length()).mapNotNull { i ->
                    when (val item = list.get(i)) {
                        is String -> IconEntry(item, null)
                        is JSONObject -> item.optString("path").takeIf { it.isNotBlank() }
                            ?.let { IconEntry(it, item.optString("label").takeIf { l -> l.isNotBlank() }) }
                        else -> null
                    }
                }
            }
            val meta = json.optJSONObject("meta")
            val metaMap = meta?.keys()?.asSequence()?.associateWith { meta.optString(it) } ?: emptyMap()
            map to metaMap
        }.getOrNull()
    }

    @JvmStatic
    fun readSources(text: String?): List<String> {
        if (text.isNullOrBlank()) return emptyList()
        val array = runCatching { JSONObject(text).optJSONArray("sources") }.getOrNull() ?: return emptyList()
        return (0 until array.length()).map { array.optString(it) }.filter { it.isNotBlank() }
    }

    /** SHA-256 of the index text (first 16 hex digits). */
    @JvmStatic
    fun stampOf(raw: String): String =
        MessageDigest.getInstance("SHA-256").digest(raw.toByteArray()).take(8).joinToString("") { "%02x".format(it) }

    /** The picture chosen for [packageName] (package to picture), or null when none is. */
    @JvmStatic
    fun chosenIcon(packageName: String): Pair<String, IconEntry>? {
        if (!this::prefs.isInitialized) return null
        val path = prefs.getString("chosen:$packageName", null) ?: return null
        val entry = entries[packageName]?.firstOrNull { it.path == path } ?: IconEntry(path, null)
        return packageName to entry
    }

    /** [url] of the icon library under the address set in "icon_base" (a server on this machine), else as given. */
    @JvmStatic
    fun address(url: String): String {
        val base = if (this::prefs.isInitialized) prefs.getString("icon_base", null) else null
        return if (base.isNullOrBlank()) url else base.trimEnd('/') + "/" + url.substringAfter("/icons/")
    }

    /** Downloads [url] into [file] (through a temporary file, so a broken download leaves nothing). */
    @JvmStatic
    fun download(file: File, url: String) {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 8000
        conn.readTimeout = 15000
        val part = File(file.path + ".part")
        try {
            conn.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!part.renameTo(file)) error("could not store ${file.name}")
        } finally {
            part.delete()
            conn.disconnect()
        }
    }
}
