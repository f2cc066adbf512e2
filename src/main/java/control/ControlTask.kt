package control

import diagnostics.ScreensaverScheduler

/**
 * Work posted on the screensaver scheduler's handler. Kind 3: Home became idle, so its screensaver is scheduled
 * (after the configured delay) for the activity the scheduler holds.
 */
class ControlTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ScreensaverScheduler.activity?.rescheduleScreensaver()
        }
    }
}
