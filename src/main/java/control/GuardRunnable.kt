package control

import com.belsalor.launcher.guard.HomeGuardService

/**
 * Work posted to the guard service's handler. 18: the boot is done, so the guard checks what is in
 * front and brings Home back over a stock launcher (the checks repeat, up to 18 times).
 */
class GuardRunnable(private val service: HomeGuardService, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            18 -> service.check(0, 18)
            else -> service.refresh()
        }
    }
}
