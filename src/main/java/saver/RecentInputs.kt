/*
 * Keeps intent URIs of what Home opened as a JSON array in the "recent" preferences, and reads
 * back the passthrough TV input ids among them.
 */
package saver

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.tv.TvContract
import org.json.JSONArray

/** The last ten apps and inputs opened from Home, newest first (prefs "recent", key "inputs"). */
object RecentInputs {
    @JvmStatic
    @Synchronized
    fun record(context: Context, intent: Intent) {
        val uri = intent.toUri(Intent.URI_INTENT_SCHEME)
        val prefs = context.getSharedPreferences("recent", Context.MODE_PRIVATE)
        val old = stored(prefs)
        // The new URI goes first, then older entries except copies of it until ten are held;
        // opening the third entry again moves it to the front without repeating it.
        val list = ArrayList<String>()
        list.add(uri)
        for (i in 0 until old.length()) {
            val item = old.optString(i)
            if (item != uri && list.size < 10) list.add(item)
        }
        prefs.edit().putString("inputs", JSONArray(list).toString()).apply()
    }

    /** The TV inputs among them (their passthrough channels), newest first. */
    @JvmStatic
    fun inputIds(context: Context): List<String> {
        val old = stored(context.getSharedPreferences("recent", Context.MODE_PRIVATE))
        return (0 until old.length()).mapNotNull { i ->
            val uri = runCatching { Intent.parseUri(old.optString(i), Intent.URI_INTENT_SCHEME).data }.getOrNull()
            // A passthrough channel URI's path is passthrough/<input id>, so segment 1 is the id;
            // unparsable entries and other URIs are dropped.
            uri?.takeIf { TvContract.isChannelUriForPassthroughInput(it) }?.pathSegments?.getOrNull(1)
        }
    }

    /**
     * Missing or corrupt stored text yields an empty array instead of an exception.
     */
    private fun stored(prefs: SharedPreferences): JSONArray =
        runCatching { JSONArray(prefs.getString("inputs", "[]")) }.getOrElse { JSONArray() }
}
