/*
 * A BroadcastReceiver for MainActivity whose reaction is fixed by kind. Kind 0 refreshes the view
 * model, kind 1 follows the screen turning off and on, kind 2 re-runs the activity's initialize,
 * and any other kind recomputes the network summary.
 */
package aerial.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsalor.launcher.MainActivity;

import diagnostics.KeyNames;
import diagnostics.NetworkSummary;
import diagnostics.ScreenEvents;

import home.HomeViewModel;

public final class ScreenEventReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public ScreenEventReceiver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        switch (this.kind) {
            case 0:
                this.activity.getViewModel().refresh();
                return;
            case 1:
                // Any action other than SCREEN_OFF is treated as the screen coming on.
                // ScreenEvents.onScreenOff always runs, but the screenOff flag is only written
                // once setupDone is set.
                if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    ScreenEvents.onScreenOff(context);
                    if (this.activity.setupDone) {
                        this.activity.getViewModel().screenOff.setValue(Boolean.TRUE);
                    }
                } else {
                    if (this.activity.setupDone) {
                        this.activity.getViewModel().screenOff.setValue(Boolean.FALSE);
                    }
                    // The boot-target check waits 1.5 s and then acts only if the activity has
                    // reached RESUMED by that time.
                    this.activity.handler.postDelayed(new MainActivityAction(12, this.activity), 1500L);
                }
                return;
            case 2:
                this.activity.initialize(null);
                return;
            default:
                HomeViewModel viewModel = this.activity.getViewModel();
                // The summary is built from the stored network state as it is, without refreshing
                // it first.
                NetworkSummary summary = KeyNames.summarize(viewModel.getNetworkState());
                viewModel.networkSummary.setValue(summary);
                return;
        }
    }
}
