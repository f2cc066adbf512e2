package aerial.guard;

import android.view.ViewTreeObserver;

import com.belsalor.launcher.MainActivity;

import diagnostics.AppLog;

public final class DrawLogListener implements ViewTreeObserver.OnDrawListener {
    public final MainActivity activity;

    public DrawLogListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every draw raises pendingCount, which FrameLogCallback also reports, so the counter keeps
     * rising after logging stops.
     */
    @Override
    public final void onDraw() {
        MainActivity mainActivity = this.activity;
        int i = mainActivity.pendingCount + 1;
        mainActivity.pendingCount = i;
        // only the first three draws are logged
        if (i <= 3) {
            AppLog.d("draw " + i + ": " + mainActivity.getWindow().getDecorView().getWidth() + "x" + mainActivity.getWindow().getDecorView().getHeight() + ", hw=" + mainActivity.getWindow().getDecorView().isHardwareAccelerated());
        }
    }
}
