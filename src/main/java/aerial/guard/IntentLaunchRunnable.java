/*
 * Launches an intent on behalf of MainActivity, with kind choosing how. Kind 0 checks, at the
 * moment it runs, whether the launcher is visible and has window focus, and launches the intent
 * only then, logging either way. Any other kind hands the intent to startIntentSafely with no
 * checks.
 */
package aerial.guard;

import android.content.Intent;

import com.belsalor.launcher.MainActivity;

import diagnostics.AppLog;

public final class IntentLaunchRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Intent intent;

    public IntentLaunchRunnable(MainActivity activity, Intent intent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Intent intent = this.intent;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // The log text names the intent's component, or its action when the intent has
                    // no component.
                    if (activity.getViewModel().isVisible() && activity.hasWindowFocus()) {
                        Object component = intent.getComponent();
                        AppLog.d("the page just opened closed at once; opening "
                                + String.valueOf(component == null ? intent.getAction() : component));
                        activity.launchIntent(intent);
                    } else {
                        Object component = intent.getComponent();
                        AppLog.d("back in front under a window of the page just opened; not opening "
                                + String.valueOf(component == null ? intent.getAction() : component));
                    }
                    return;
                }
            default:
                {
                    activity.startIntentSafely(intent);
                    return;
                }
        }
    }
}
