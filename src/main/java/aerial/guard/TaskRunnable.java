/*
 * A Runnable with two jobs picked by kind. Kind 0 records the current uptime and posts a
 * FrameLogCallback labelled with value. Kind 1 looks up the HomeGuardService's most recent usage
 * entry and posts a GuardPostTask to the service's handler. Any other kind does nothing.
 */
package aerial.guard;

import android.os.SystemClock;
import android.view.Choreographer;

import com.belsalor.launcher.MainActivity;
import com.belsalor.launcher.guard.HomeGuardService;

import homeguard.GuardPostTask;
import homeguard.UsageEntry;
import kotlin.Pair;

/**
 * One runnable covering several jobs chosen by kind; the first constructor always sets kind 0.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    public TaskRunnable(int value, MainActivity activity) {
        this.kind = 0;
        this.value = value;
        this.target = activity;
    }

    /**
     * The arguments come in the order target, value, kind, unlike the first constructor, which
     * takes value first.
     */
    public TaskRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                long uptimeMillis = SystemClock.uptimeMillis();
                Choreographer.getInstance().postFrameCallback(new FrameLogCallback(value, uptimeMillis, activity));
                return;
            case 1:
                HomeGuardService service = (HomeGuardService) target;
                UsageEntry entry = service.findRecentEntry(10000L);
                Pair pair = entry == null ? null : new Pair(new Pair(entry.packageName, entry.className), entry.time);
                // GuardPostTask receives the (package, class) pair, or null when no entry was
                // found, together with value.
                service.handler.post(new GuardPostTask(pair != null ? (Pair) pair.getFirst() : null, service, value));
                return;
        }
    }
}
