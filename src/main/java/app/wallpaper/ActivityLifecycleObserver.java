/*
 * Lifecycle callback that does one of two jobs, chosen by kind, with target and arg cast to the
 * types that job needs. With kind 0, each ON_STOP raises the int counter in arg by one, but only
 * when the function held in the target state returns true at that moment. With any other kind,
 * ON_CREATE hands the MainActivity's back-invoked dispatcher to the OnBackPressedDispatcher in
 * target, and other events are ignored.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.belsalor.launcher.MainActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityLifecycleObserver implements lifecycle.LifecycleCallback {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActivityLifecycleObserver(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void d(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                State state = (MutableState) this.target;
                MutableIntState counter = (MutableIntState) this.arg;
                // The function is read fresh from the state at each stop, so three stops while it
                // returns true raise the counter by 3.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP && ((java.lang.Boolean) ((Function0) state.getValue()).invoke()).booleanValue()) {
                    counter.setIntValue(counter.getIntValue() + 1);
                    break;
                }
                break;
            default:
                androidx.activity.OnBackPressedDispatcher dispatcher = (androidx.activity.OnBackPressedDispatcher) this.target;
                MainActivity mainActivity = (MainActivity) this.arg;
                if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    dispatcher.setOnBackInvokedDispatcher(mainActivity.getOnBackInvokedDispatcher());
                    break;
                }
                break;
        }
    }
}
