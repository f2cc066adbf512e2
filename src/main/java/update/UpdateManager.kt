package update

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * The update check as the config command starts it: [prepare] keeps the application context, [schedule] runs the
 * check ([Updater.run]) that many seconds later on a thread of its own. [testApk], when set, is the APK the update
 * takes instead of a download (the `update_test` / `update_test_self` commands); the installer's checks still apply.
 */
object UpdateManager {
    @JvmField
    @Volatile
    var testApk: File? = null

    @Volatile
    private var app: Context? = null

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun prepare(context: Context) {
        app = context.applicationContext ?: context
    }

    @JvmStatic
    fun schedule(delaySeconds: Int) {
        val context = app ?: return
        handler.postDelayed({
            Thread({ Updater.run(context) }, "AerialUpdates").start()
        }, delaySeconds.coerceAtLeast(0) * 1000L)
    }
}
