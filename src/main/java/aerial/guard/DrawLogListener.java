/*
 * Counts every draw of the activity's window in the activity's pendingCount field, which
 * FrameLogCallback also prints. For the first draws it logs the decor view's size and whether it
 * is hardware accelerated.
 */
package aerial.guard;

import android.view.ViewTreeObserver;

import com.belsalor.launcher.MainActivity;

import diagnostics.AppLog;

public final class DrawLogListener implements ViewTreeObserver.OnDrawListener {
    public final MainActivity activity;

    public DrawLogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDraw() {
        MainActivity activity = this.activity;
        // The counter keeps rising after the third draw, so later frame logs still report the
        // total.
        int count = activity.pendingCount + 1;
        activity.pendingCount = count;
        // only the first three draws are logged
        if (count <= 3) {
            AppLog.d("draw " + count + ": " + activity.getWindow().getDecorView().getWidth() + "x" + activity.getWindow().getDecorView().getHeight() + ", hw=" + activity.getWindow().getDecorView().isHardwareAccelerated());
        }
    }
}
