package apps

import android.content.ComponentName
import android.content.Intent
import diagnostics.ItemDetails

/**
 * What MainActivity.openApp starts: an app's launch component, or a TV input ([input] set) whose
 * intent is [intent].
 */
class AppEntry(
    val packageName: String,
    val label: String,
    val component: ComponentName,
    val input: ItemDetails? = null,
    private val intent: Intent? = null,
) {
    /** A fresh copy each time, so callers may add flags. */
    fun launchIntent(): Intent = intent?.let { Intent(it) }
        ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
}
