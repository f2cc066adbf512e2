package aerial.guard;

import app.wallpaper.ActivityLifecycleObserver;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.belsalor.launcher.MainActivity;

/**
 * kind picks what is built; kind 4 calls reportFullyDrawn and is used by kind 5 as its callback.
 */
public final class MainActivityLazyProvider extends j3.k_2 implements i3.a_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityLazyProvider(int kind, MainActivity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return (androidx.lifecycle.Q_2) this.activity.x.getValue();
            case 1:
                return this.activity.d();
            case 2:
                return this.activity.c();
            case 3:
                MainActivity mainActivity = this.activity;
                return new androidx.lifecycle.M_2(mainActivity.getApplication(), mainActivity, mainActivity.getIntent() != null ? mainActivity.getIntent().getExtras() : null);
            case 4:
                this.activity.reportFullyDrawn();
                return T2.o_2.a;
            case 5:
                MainActivity mainActivity2 = this.activity;
                // Pairs m with a provider that calls reportFullyDrawn.
                return new b.j_2(mainActivity2.m, new MainActivityLazyProvider(4, mainActivity2));
            default:
                MainActivity mainActivity3 = this.activity;
                // The dispatcher runs action 13, the guarded back handling, and is returned at
                // once even when the registration is posted.
                b.v_2 dispatcher = new b.v_2(new MainActivityAction(13, mainActivity3));
                // Below API 33 the lifecycle observer is never registered.
                if (Build.VERSION.SDK_INT >= 33) {
                    // the lifecycle may only be observed from the main thread
                    if (!j3.j_2.a(Looper.myLooper(), Looper.getMainLooper())) {
                        // From a background thread the registration is posted, so it happens after
                        // this method has returned.
                        new Handler(Looper.getMainLooper()).post(new A1.e_2(mainActivity3, 12, dispatcher));
                    } else {
                        mainActivity3.h.a(new ActivityLifecycleObserver(dispatcher, 1, mainActivity3));
                    }
                }
                return dispatcher;
        }
    }
}
