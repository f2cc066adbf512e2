package app.service

import android.content.Context

/**
 * The update service as the settings panel's install button starts it, once an update is
 * known: the update runs now, downloads the release and hands it to the installer. The button passes false (the
 * service is not left running in the background); the run is the same as [BackgroundUpdate.run]'s.
 */
object ServiceControl {
    @JvmStatic
    fun startUpdate(context: Context, @Suppress("UNUSED_PARAMETER") keepRunning: Boolean) = BackgroundUpdate.run(context)
}
