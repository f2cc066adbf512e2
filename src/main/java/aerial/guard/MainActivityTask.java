/*
 * Small Function0 tasks on MainActivity, chosen by kind. Kind 0 answers whether the screensaver is
 * on, kind 2 whether the current overlay is a BlockingOverlay, and kind 1 schedules the
 * screensaver. Any other kind throws IllegalArgumentException.
 */
package aerial.guard;

import com.belsalor.launcher.MainActivity;
import kotlin.jvm.functions.Function0;

public final class MainActivityTask implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getViewModel().isScreensaverOn();
            case 1:
                // After 150 ms, MainActivityAction 1 calls startScreensaver(true) on the handler's
                // thread.
                activity.handler.postDelayed(new MainActivityAction(1, activity), 150L);
                return kotlin.Unit.INSTANCE;
            case 2:
                return activity.getViewModel().getOverlay() instanceof BlockingOverlay;
            default:
                throw new IllegalArgumentException("no task of kind " + kind);
        }
    }
}
