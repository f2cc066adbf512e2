package aerial.guard

import com.belsalor.launcher.MainActivity

/**
 * Kind 0 runs 4 s after the boot input was opened again ("covered by the stock launcher"): the music volume is
 * moved a step and back (MainActivityAction 0), which brings the input's sound back.
 */
class ActivityTask(val kind: Int, val activity: MainActivity) : Runnable {
    override fun run() {
        when (kind) {
            else -> MainActivityAction(0, activity).run()
        }
    }
}
