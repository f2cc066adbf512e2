package aerial.guard;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.belsalor.launcher.MainActivity;
import com.belsalor.launcher.guard.HomeGuardService;

import homeguard.GuardPostTask;
import homeguard.UsageEntry;

/**
 * One runnable covering several jobs chosen by kind; the first constructor always sets kind 0 and
 * the third always sets kind 3.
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

    public TaskRunnable(Object obj, int value, int kind) {
        this.kind = kind;
        this.target = obj;
        this.value = value;
    }

    public TaskRunnable(o1.K_2 owner, int value, boolean flag) {
        this.kind = 3;
        this.target = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object obj = this.target;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                // The time is taken before posting so the callback can log how long the next frame
                // took to arrive.
                long uptimeMillis = SystemClock.uptimeMillis();
                Choreographer.getInstance().postFrameCallback(new FrameLogCallback(value, uptimeMillis, mainActivity));
                return;
            case 1:
                HomeGuardService homeGuardService = (HomeGuardService) obj;
                // Looks back over the last 10000 ms (10 s); when no entry is found, the posted
                // task receives null.
                UsageEntry entry = homeGuardService.findRecentEntry(10000L);
                T2.h_2 pair = entry == null ? null : new T2.h_2(new T2.h_2(entry.first, entry.second), entry.time);
                homeGuardService.handler.post(new GuardPostTask(pair != null ? (T2.h_2) pair.h : null, homeGuardService, value));
                return;
            case 2:
                g1.a_2 focusRequest = (g1.a_2) obj;
                focusRequest.b.onAudioFocusChange(value);
                return;
            case 3:
                o1.K_2 owner = (o1.K_2) obj;
                p1.f_2 collector = owner.D;
                int slot = owner.h[value].a.i;
                collector.K(collector.J(), 1033, new i0.p_2(28));
                return;
            default:
                o1.B_2 state = ((A1.J_2) obj).c;
                String tag = i1.z_2.a;
                i1.d_2 listeners = state.h.J;
                o1.w_2 event = new o1.w_2(value, 1);
                i1.b_2.j(Looper.myLooper() == ((i1.x_2) listeners.c).a.getLooper());
                listeners.a++;
                listeners.c(new A1.e_2(listeners, 14, event));
                Integer previous = (Integer) listeners.e;
                listeners.e(value);
                return;
        }
    }
}
