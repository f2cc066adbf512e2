/*
 * Builds suspend blocks that capture their arguments and do one job each when launched in a
 * coroutine scope. The icon sync runs under a mutex shared through IconManager. It refreshes a
 * downloaded index on a timer kept in shared preferences, fetches missing pictures for the given
 * packages with a retry delay for each file, and then prunes the cache directory. The other blocks
 * set EmptyState on a ViewModelState, refresh a daily set, find videos, save app names and
 * thumbnails, resolve cities and load weather, with weather failures reported through a Ref
 * holder.
 */
package app.aerial

import aerial.guard.Action
import aerial.guard.EmptyState
import aerial.guard.IdAction
import aerial.guard.ItemAction
import aerial.guard.ReadyState
import aerial.guard.ViewModelState
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.core.content.edit
import app.wallpaper.PlaybackController
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import videos.Video
import videos.VideoLibrary
import weather.CityList
import weather.WeatherApi
import weather.WeatherException

private const val TAG = "AerialIcons"
private const val WEATHER_TAG = "AerialWeather"
private const val INDEX_URL = "https://aerial.example/icons/index.json"
private const val ICON_BASE_URL = "https://aerial.example/icons/"
/**
 * Twelve hours in milliseconds; a stored check younger than this skips the index fetch.
 */
private const val CHECK_INTERVAL = 12 * 60 * 60 * 1000L
/**
 * Written to and compared with the stored checked_by value, so a check stored under any other
 * value counts as stale.
 */
private const val CHECK_INTERVAL_CODE = 170
/**
 * Ten minutes in milliseconds: the least gap between index fetch attempts in this process, and
 * between download attempts for one failed file.
 */
private const val RETRY_INTERVAL = 10 * 60 * 1000L

// Refreshes the icon index at most every 12 hours, downloads the missing icons of the
// given packages and deletes cached files that are no longer needed.
fun syncIcons(packages: HashSet<String>): suspend CoroutineScope.() -> Boolean = sync@{
    if (!IconManager.isReady) return@sync false
    // tryLock does not suspend, so a call that overlaps a running sync returns false at once
    // instead of queueing.
    if (!IconManager.mutex.tryLock()) return@sync false
    try {
        val now = System.currentTimeMillis()
        var changed = false
        // Example: checked_at 11 hours ago with the matching code gives true and no fetch; 13
        // hours ago gives a fetch, provided the last attempt was over 10 minutes ago.
        val recentCheck = now - IconManager.prefs.getLong("checked_at", 0L) <= CHECK_INTERVAL &&
            IconManager.prefs.getInt("checked_by", 0) == CHECK_INTERVAL_CODE
        if (!recentCheck && now - IconManager.lastCheck > RETRY_INTERVAL) {
            // Set before fetching, so a failing fetch is not retried for RETRY_INTERVAL; this
            // value lives only in memory.
            IconManager.lastCheck = now
            val fetched = runCatching { fetchIndex() }
            fetched.exceptionOrNull()?.let { Log.w(TAG, "could not read the icon index", it) }
            val raw = fetched.getOrNull()
            val parsed = raw?.let { IconManager.parseIndex(it) }
            // The file, the in-memory index and the timestamp change only when both download and
            // parse succeed; otherwise the old index stays in use.
            if (raw != null && parsed != null) {
                val (apps, meta) = parsed
                File(IconManager.dir, "index.json").writeText(raw)
                // Only picture paths are compared, so changed becomes true when any app gains,
                // loses or alters a path.
                val newPaths = apps.mapValues { entry -> entry.value.map { it.path } }
                val oldPaths = IconManager.current.mapValues { entry -> entry.value.map { it.path } }
                changed = newPaths != oldPaths
                IconManager.current = apps
                IconManager.meta = meta
                IconManager.indexStamp = IconManager.stampOf(raw)
                IconManager.prefs.edit {
                    putLong("checked_at", now)
                    putInt("checked_by", CHECK_INTERVAL_CODE)
                }
                Log.i(TAG, "icon index: ${apps.size} apps, ${apps.values.sumOf { it.size }} pictures")
            }
        }

        val keep = HashSet<String>()
        for (packageName in packages) {
            val entries = IconManager.current[packageName] ?: emptyList()
            val chosen = IconManager.chosenIcon(packageName)
            // The chosen icon is appended to the index entries, so it is kept and fetched even
            // when the current index does not list it.
            for (entry in entries + listOfNotNull(chosen?.second)) {
                // Files are stored flat under the last path segment, so entries sharing a final
                // name share one file.
                val file = File(IconManager.dir, entry.path.substringAfterLast('/'))
                keep.add(file.name)
                if (!file.exists()) {
                    val failedAt = IconManager.failedAt[file.name]
                    // A file with no recorded failure counts from 0 and downloads at once; one
                    // that failed 5 minutes ago is skipped.
                    if (now - (failedAt ?: 0L) >= RETRY_INTERVAL) {
                        runCatching { IconManager.download(file, ICON_BASE_URL + entry.path) }
                            .onSuccess {
                                IconManager.failedAt.remove(file.name)
                                changed = true
                            }
                            .onFailure {
                                IconManager.failedAt[file.name] = now
                                Log.w(TAG, "could not fetch ${entry.path}", it)
                            }
                    }
                }
            }
        }
        // Deletes every file except index.json that is not in keep, which includes icons of
        // packages missing from this call's set.
        IconManager.dir.listFiles()?.forEach {
            if (it.name != "index.json" && it.name !in keep) it.delete()
        }
        // True when the index paths changed or at least one download succeeded.
        changed
    } finally {
        IconManager.mutex.unlock()
    }
}

private fun fetchIndex(): String {
    val conn = URL(IconManager.address(INDEX_URL)).openConnection() as HttpURLConnection
    conn.connectTimeout = 8000
    conn.readTimeout = 15000
    try {
        // Any connection error or unreadable response throws here and is logged by the runCatching
        // in syncIcons.
        return conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    } finally {
        conn.disconnect()
    }
}

/**
 * Only a non-null item while the screen is not ReadyState switches it to EmptyState.
 */
fun showEmptyUnlessReady(item: Any?, viewModel: ViewModelState): suspend CoroutineScope.() -> Unit = {
    if (item != null && viewModel.currentScreen() !is ReadyState) {
        viewModel.screen.value = EmptyState
    }
}

fun showEmptyIfNoItems(action: Action, viewModel: ViewModelState): suspend CoroutineScope.() -> Unit = block@{
    // Any other action type, or a null item or id, returns without touching the screen.
    val key = (action as? ItemAction)?.item ?: (action as? IdAction)?.id ?: return@block
    val items = viewModel.itemGroups()[key]
    if (items.isNullOrEmpty()) {
        viewModel.screen.value = EmptyState
    }
}

/**
 * Checks the count once at launch and does not react to later changes.
 */
fun runAtThreeCounts(onReached: () -> Unit, count: MutableIntState): suspend CoroutineScope.() -> Unit = {
    if (count.intValue >= 3) onReached()
}

// Refreshes the daily set unless it was already chosen today.
fun refreshIfNewDay(context: Context, controller: PlaybackController): suspend CoroutineScope.() -> Unit = {
    val day = context.applicationContext.getSharedPreferences("aerial_set", 0).getString("day", null)
    if (day != LocalDate.now().toString()) {
        // A missing day is null and never equals today's text, so the first run always refreshes.
        controller.refresh(context, 1)
    }
}

/**
 * Linear search; gives null when no video has this id.
 */
fun findVideo(context: Context, id: String): suspend CoroutineScope.() -> Video? = {
    VideoLibrary.all(context).firstOrNull { it.id == id }
}

// Stores a custom app name (trimmed, at most 24 characters) or removes it when blank.
fun saveAppName(packageName: String, fields: LinkedHashMap<String, String>): suspend CoroutineScope.() -> Unit = {
    val name = fields["name"]?.trim()?.take(24)?.takeIf { it.isNotEmpty() }
    val updated = if (name == null) {
        // Whitespace-only or absent input becomes null and removes the package's entry.
        AppNameStore.names.value - packageName
    } else {
        AppNameStore.names.value + (packageName to name)
    }
    AppNameStore.names.value = updated
    val json = JSONObject()
    for ((key, value) in AppNameStore.names.value) {
        json.put(key, value)
    }
    AppNameStore.app.getSharedPreferences("settings", 0).edit {
        // The whole map is written as one JSON object, so the stored value mirrors the in-memory
        // names after each save.
        putString("app_names", json.toString())
    }
}

fun saveVideoThumbnail(id: String, bitmap: Bitmap): suspend CoroutineScope.() -> Unit? = {
    VideoLibrary.list("videos:mine").firstOrNull { it.id == id }?.let {
        VideoLibrary.saveThumbnail(it, bitmap)
    }
}

// Resolves a city to (latitude, longitude, name): the bundled city list first, then the geocoding service.
fun lookUpCity(query: String): suspend CoroutineScope.() -> Triple<Double, Double, String>? = {
    val city = runCatching { CityList.find(WeatherApi.app, query) }
        .onFailure { Log.w(WEATHER_TAG, "could not read the city list", it) }
        .getOrNull()
    if (city != null) {
        // A failure reading the bundled list is logged, and the lookup then falls through to the
        // service.
        Triple(city.latitude, city.longitude, city.name)
    } else {
        runCatching {
            // The query is trimmed and URL-encoded, and at most 10 results are asked for.
            val encoded = URLEncoder.encode(query.trim(), "UTF-8")
            val body = WeatherApi.fetch(
                "https://geocoding-api.open-meteo.com/v1/search?name=" + encoded +
                    "&count=10&language=zh&format=json"
            )
            val results = JSONObject(body).optJSONArray("results")
            // A missing results array gives no candidates, so best is null and the block returns
            // null.
            val candidates = (0 until (results?.length() ?: 0)).map { results!!.getJSONObject(it) }
            // Ranks by CN country code first, then population, then earlier position; a CN town of
            // 1000 beats a foreign city of 5,000,000.
            val best = candidates.maxWithOrNull(
                compareBy<JSONObject>(
                    { it.optString("country_code") == "CN" },
                    { it.optLong("population") },
                    { -candidates.indexOf(it) },
                )
            )
            best?.let {
                // A blank name falls back to the trimmed query; missing coordinates throw, are
                // logged, and yield null.
                val name = it.optString("name").ifBlank { query.trim() }
                Triple(it.getDouble("latitude"), it.getDouble("longitude"), name)
            }
        }
            .onFailure { Log.w(WEATHER_TAG, "could not look up $query", it) }
            .getOrNull()
    }
}

/**
 * On success the block returns what load gives and leaves error untouched.
 */
fun loadWeather(error: Ref.ObjectRef<String?>): suspend CoroutineScope.() -> Any? = {
    runCatching { WeatherApi.load() }
        .onFailure {
            Log.w(WEATHER_TAG, "weather unavailable", it)
            // A WeatherException with a null message, or any other exception, stores the
            // exception's simple class name.
            error.element = (it as? WeatherException)?.message ?: it.javaClass.simpleName
        }
        .getOrNull()
}
