package home

import android.os.SystemClock
import android.view.ViewTreeObserver
import com.belsalor.launcher.MainActivity
import system.Logs

/**
 * On the first draw of the window, logs how long after the process start it came and reports the
 * activity fully drawn; then it takes itself off the observer (after the draw pass).
 */
class FirstDrawListener(private val activity: MainActivity) : ViewTreeObserver.OnDrawListener {
    private var done = false

    override fun onDraw() {
        if (done) return
        done = true
        val since = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()
        Logs.d("first draw ${since} ms after the process started")
        runCatching { activity.reportFullyDrawn() }
        val decor = activity.window.decorView
        decor.post { decor.viewTreeObserver.removeOnDrawListener(this) }
    }
}
