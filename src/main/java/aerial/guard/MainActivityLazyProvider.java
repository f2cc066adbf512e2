/*
 * Supplies values lazily from MainActivity as a Kotlin Function0. Kinds 0 to 2 return the
 * activity's own view-model factory, store and creation extras. Kind 3 builds a new
 * SavedStateViewModelFactory. Kind 5 returns the fully drawn reporter, and any kind other than 0
 * to 5 gets the back dispatcher.
 */
package aerial.guard;

import app.wallpaper.ActivityLifecycleObserver;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.belsalor.launcher.MainActivity;
import kotlin.jvm.functions.Function0;

/**
 * kind picks what is built; kind 4 calls reportFullyDrawn.
 */
public final class MainActivityLazyProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityLazyProvider(int kind, MainActivity activity) {
        // super(0) sets the lambda's arity to zero, which matches Function0's invoke taking no
        // arguments.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                // The factory takes its default state from the launching intent's extras, or null
                // when the activity has no intent.
                return new androidx.lifecycle.SavedStateViewModelFactory(this.activity.getApplication(), this.activity, this.activity.getIntent() != null ? this.activity.getIntent().getExtras() : null);
            case 4:
                this.activity.reportFullyDrawn();
                return kotlin.Unit.INSTANCE;
            case 5:
                // The activity's reporter, whose callback calls reportFullyDrawn.
                return this.activity.getFullyDrawnReporter();
            default:
                // The activity's back dispatcher, tied to the platform's back callbacks from API 33.
                return this.activity.getOnBackPressedDispatcher();
        }
    }
}
