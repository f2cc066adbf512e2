/*
 * A Choreographer frame callback that logs, when the next frame comes, how long it waited since
 * startTime. It also logs a snapshot of the activity: draw count, window focus and visibility,
 * lifecycle state, the app list and load flag, screensaver and overlay. TaskRunnable kind 0 builds
 * it with the current uptime.
 */
package aerial.guard;

import android.os.SystemClock;
import android.view.Choreographer;

import com.belsalor.launcher.MainActivity;

import diagnostics.AppLog;

public final class FrameLogCallback implements Choreographer.FrameCallback {
    public final int label;
    public final long startTime;
    public final MainActivity activity;

    public FrameLogCallback(int label, long startTime, MainActivity activity) {
        this.label = label;
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The delay comes from uptimeMillis rather than frameTimeNanos. For example, label 5 gives
        // "5s: frame after 16 ms, draws 3, ...".
        AppLog.d(this.label + "s: frame after " + (SystemClock.uptimeMillis() - this.startTime) + " ms, draws " + this.activity.pendingCount + ", focus " + this.activity.getWindow().getDecorView().hasWindowFocus() + ", shown " + this.activity.getWindow().getDecorView().isShown() + ", state " + this.activity.getLifecycle().getCurrentState() + ", apps " + this.activity.getViewModel().getApps().size() + " loaded " + this.activity.getViewModel().isLoaded() + ", screensaver " + this.activity.getViewModel().isScreensaverOn() + ", overlay " + this.activity.getViewModel().getOverlay());
    }
}
