package system

import android.content.Context
import android.content.Intent
import android.util.Log
import com.belsalor.launcher.MainActivity

/** Konka TVs switch inputs through their own source service rather than by activity. */
object KonkaInput {
    const val SERVICE_ACTION = "com.konka.tvsettings.action.SWITCH_SOURCE"

    @JvmStatic
    fun isKonka(intent: Intent): Boolean {
        val pkg = intent.component?.packageName ?: intent.`package` ?: return intent.hasExtra("inputSrc") &&
            intent.action?.startsWith("com.konka.") == true
        return pkg.startsWith("com.konka.")
    }

    /**
     * Asks the source service to switch to the input of [intent] (runs off the main thread). When the
     * TV has no such service, the intent is started the normal way on the activity.
     */
    @JvmStatic
    fun open(context: Context, intent: Intent, activity: MainActivity) {
        val source = intent.getStringExtra("inputSrc")
        val service = Intent(SERVICE_ACTION).putExtra("inputSrc", source)
        val target = context.packageManager.queryIntentServices(service, 0).firstOrNull()?.serviceInfo
        val switched = target != null && runCatching {
            context.startService(service.setClassName(target.packageName, target.name))
        }.getOrNull() != null
        Log.i("AerialKonkaSources", "input $source ${if (switched) "switched by the source service" else "opened as an activity"}")
        if (!switched) activity.runOnUiThread { activity.launchTvIntent(intent) }
    }
}
