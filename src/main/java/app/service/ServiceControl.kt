package app.service

import android.content.Context

/**
 * The update service as the settings panel's install button (FontPreloader variant 0) starts it, once an update is
 * known: the update runs now, downloads the release and hands it to the installer. The button passes false (the
 * service is not left running in the background); the run is the same as [Updater.run]'s.
 */
object ServiceControl {
    @JvmStatic
    fun setEnabled(context: Context, @Suppress("UNUSED_PARAMETER") enabled: Boolean) = Updater.run(context)
}
