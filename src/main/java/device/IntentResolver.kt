/*
 * Asks the package manager whether an activity answers an intent; any thrown error counts as no.
 */
package device

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Whether an activity answers an intent. */
object IntentResolver {
    @JvmStatic
    fun canHandle(context: Context, intent: Intent): Boolean = runCatching {
        // MATCH_DEFAULT_ONLY counts only activities that declare CATEGORY_DEFAULT, the ones an
        // implicit start can reach.
        context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
    }.getOrDefault(false)
}
