package app.service

import android.content.Context

/** The self update as the background service starts it; see [update.Updater.run]. */
object Updater {
    @JvmStatic fun run(context: Context) = update.Updater.run(context)
}
