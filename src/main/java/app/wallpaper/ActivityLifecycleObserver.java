package app.wallpaper;

import com.belsalor.launcher.MainActivity;

/**
 * kind selects the behaviour, and the types of target and arg depend on it. A mismatched pairing
 * throws ClassCastException on the first event.
 */
public final class ActivityLifecycleObserver implements androidx.lifecycle.s_2 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActivityLifecycleObserver(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void d(androidx.lifecycle.u_2 owner, androidx.lifecycle.n_2 event) {
        switch (this.kind) {
            case 0:
                A.m1_2 state = (A.l0_2) this.target;
                A.s0_2 counter = (A.s0_2) this.arg;
                // The counter rises only on ON_STOP, and only if the stored predicate returns true
                // at that moment.
                if (event == androidx.lifecycle.n_2.ON_STOP && ((java.lang.Boolean) ((i3.a_2) state.getValue()).b()).booleanValue()) {
                    counter.i(counter.h() + 1);
                    break;
                }
                break;
            default:
                b.v_2 dispatcher = (b.v_2) this.target;
                MainActivity mainActivity = (MainActivity) this.arg;
                // Every event other than ON_CREATE is ignored in this branch.
                if (event == androidx.lifecycle.n_2.ON_CREATE) {
                    dispatcher.e = U0.e_2.c(mainActivity);
                    dispatcher.c(dispatcher.g);
                    break;
                }
                break;
        }
    }
}
