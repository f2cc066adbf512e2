/*
 * Finds installed icon packs on a background thread by asking the package manager which activities
 * answer four launcher theme actions, then publishes package-to-label as Compose state; a volatile
 * flag skips loads while one runs.
 */
package apps

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import kotlin.concurrent.thread

/** Installed icon packs (the usual launcher theme actions), package to label. */
object IconPacks {
    private val actions = listOf(
        "org.adw.launcher.THEMES", "com.novalauncher.THEME", "com.gau.go.launcherex.theme", "com.anddoes.launcher.THEME"
    )

    @JvmField
    val packs = mutableStateOf<Map<String, String>>(emptyMap())

    @Volatile
    private var loading = false

    fun load(context: Context) {
        if (loading) return
        loading = true
        val pm = context.applicationContext.packageManager
        thread(name = "AerialIconPacks") {
            val found = LinkedHashMap<String, String>()
            for (action in actions) {
                // A failed query counts as none; getOrPut keeps the first label, so a pack
                // answering several actions appears once.
                runCatching { pm.queryIntentActivities(Intent(action), PackageManager.GET_META_DATA) }
                    .getOrDefault(emptyList())
                    .forEach { found.getOrPut(it.activityInfo.packageName) { it.loadLabel(pm).toString() } }
            }
            packs.value = found
            loading = false
        }
    }
}
