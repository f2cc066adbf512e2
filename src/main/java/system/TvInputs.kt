package system

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.tv.TvContract
import android.media.tv.TvInputManager
import android.net.Uri

/** TV inputs and the live-TV app. */
object TvInputs {
    private const val XIAOMI_SETTINGS = "com.xiaomi.mitv.settings"

    /** True while the action of a PIN just entered runs: nothing counts as locked then. */
    @JvmStatic var pinGiven: Boolean = false

    /** Packages that provide a TV input; with the PIN lock on they open only after the PIN. */
    @JvmStatic
    fun isLocked(context: Context, packageName: String): Boolean {
        if (pinGiven) return false
        val manager = context.getSystemService(TvInputManager::class.java) ?: return false
        return runCatching { manager.tvInputList.any { it.serviceInfo.packageName == packageName } }.getOrDefault(false)
    }

    /** Starts [intent] as an activity in a new task; throws when nothing can start it. */
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        context.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Opens the input named by an input intent (`inputId` extra, or a passthrough URI) in the
     * live-TV app. False when neither is there or nothing takes it.
     */
    @JvmStatic
    fun openInput(context: Context, intent: Intent): Boolean {
        val data: Uri = intent.data?.takeIf { it.authority == TvContract.AUTHORITY }
            ?: intent.getStringExtra("inputId")?.let { TvContract.buildChannelUriForPassthroughInput(it) }
            ?: return false
        return runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.isSuccess
    }

    /** Opens the live-TV app on its last channel. */
    @JvmStatic
    fun openTv(context: Context): Boolean = runCatching {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, TvContract.Channels.CONTENT_URI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }.isSuccess

    /** The pages of Xiaomi's settings app, in the order they are tried when one bounces back. */
    @JvmStatic
    fun settingsPages(context: Context): List<Intent> = runCatching {
        context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).setPackage(XIAOMI_SETTINGS), PackageManager.MATCH_DEFAULT_ONLY
        ).filter { it.activityInfo.exported }.map {
            Intent(Intent.ACTION_MAIN).setComponent(ComponentName(it.activityInfo.packageName, it.activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }.getOrDefault(emptyList())
}
