package app.service

import android.content.Context

/** The self update as the background service starts it ([update.Updater.run]), off the main thread. */
object BackgroundUpdate {
    @JvmStatic
    fun run(context: Context) {
        val app = context.applicationContext ?: context
        Thread({ update.Updater.run(app) }, "AerialUpdates").start()
    }
}
