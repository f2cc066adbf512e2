package app.aerial

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject

/** The kind set for one input, with an optional own label. */
class FolderInfo(@JvmField val kind: FolderKind, @JvmField val label: String?)

/** A Home folder: its id, name and the keys of the apps in it, in order. */
class FolderRef(@JvmField val id: String, @JvmField val name: String, @JvmField val apps: List<String>) {
    @JvmField val appKeys: Set<String> = apps.toSet()
}

/**
 * The kinds set per input package ([store] is observable). [prefs] keeps them as JSON under `input_kinds`; until it
 * is set, changes live in memory only.
 */
object FolderLookup {
    @JvmField val store: MutableState<Map<String, FolderInfo>> = mutableStateOf(emptyMap())
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(preferences: SharedPreferences) {
        prefs = preferences
        val json = runCatching { JSONObject(preferences.getString("input_kinds", null) ?: "{}") }.getOrElse { JSONObject() }
        store.value = json.keys().asSequence().mapNotNull { key ->
            val item = json.optJSONObject(key) ?: return@mapNotNull null
            val kind = FolderKind.entries.firstOrNull { it.name == item.optString("kind") } ?: return@mapNotNull null
            key to FolderInfo(kind, item.optString("label").ifEmpty { null })
        }.toMap()
    }

    @JvmStatic fun find(packageName: String?): FolderInfo? = packageName?.let { store.value[it] }

    @JvmStatic
    fun set(packageName: String, info: FolderInfo?) {
        store.value = if (info == null) store.value - packageName else store.value + (packageName to info)
        prefs?.edit()?.putString("input_kinds", JSONObject().also { json ->
            store.value.forEach { (key, value) ->
                json.put(key, JSONObject().put("kind", value.kind.name).apply { value.label?.let { put("label", it) } })
            }
        }.toString())?.apply()
    }
}

/** The app keys picked while editing a folder; [save] stores them (prefs key `folder_selection`). */
class FolderSelection(private val prefs: SharedPreferences) {
    @JvmField var keys: Set<String> = prefs.getStringSet("folder_selection", null)?.toSet() ?: emptySet()

    fun save() {
        prefs.edit().putStringSet("folder_selection", HashSet(keys)).apply()
    }
}

/** Default app order: [preferredOrder] first, the system tools of [lastPackages] at the end. */
object AppOrdering {
    @JvmField val preferredOrder: List<String> = listOf(
        "com.google.android.youtube.tv",
        "com.google.android.youtube.tvkids",
        "com.netflix.ninja",
        "com.amazon.amazonvideo.livingroom",
        "com.disney.disneyplus",
        "com.google.android.videos",
        "com.plexapp.android",
        "org.xbmc.kodi",
        "com.spotify.tv.android",
    )
    @JvmField val lastPackages: List<String> = listOf(
        "com.android.vending",
        "com.google.android.play.games",
        "com.android.tv.settings",
        "com.android.settings",
        "com.android.documentsui",
    )
}
