/*
 * Reacts to broadcasts according to kind rather than to the Intent, which is never read. Kind 0
 * finishes the dream, and kind 2 starts the revival listener's checks with the reason "user
 * unlocked". Kind 1 works with StandbyGuard through its static pendingReceiver field: the matching
 * instance unregisters itself, clears that field, may drop the stored shutdown announcement, and
 * then asks GuardControl to restore Home Guard. Any other kind does nothing.
 */
package welnedor.guard;

import homeguard.StandbyGuard;

import diagnostics.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belsalor.launcher.dream.WelneDor;
import com.belsalor.launcher.guard.RevivalListener;

import kotlin.ResultKt;

/**
 * One receiver class for several broadcasts. The kind picks the branch and the type of target: 0
 * WelneDor, 1 Context, 2 RevivalListener.
 */
public final class GuardReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public GuardReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                AppLog.d("screen off; ending the dream");
                ((WelneDor) this.target).finish();
                break;
            case 1:
                // Acts only while this instance is still the one StandbyGuard is waiting on, so a
                // stale or repeated delivery does nothing.
                if (StandbyGuard.pendingReceiver == this) {
                    Context targetContext = (Context) this.target;
                    try {
                        // Failures here, such as the receiver already being unregistered, are
                        // caught and wrapped with the result discarded, so the restore below still
                        // runs.
                        targetContext.unregisterReceiver(this);
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    // Cleared right after unregistering, so a later delivery to this instance
                    // fails the identity check above.
                    StandbyGuard.pendingReceiver = null;
                    android.util.Log.i("AerialGuard", "screen on; putting Home Guard back after standby");
                    Context guardContext = (Context) this.target;
                    // Both announcement keys are removed in one edit, and apply writes the change
                    // in the background.
                    if (control.GuardControl.shouldResetShutdown(guardContext)) {
                        guardContext.getSharedPreferences("system", Context.MODE_PRIVATE).edit().remove("shutdown_announced_at")
                                .remove("shutdown_announced_boot_id").apply();
                    }
                    control.GuardControl.INSTANCE.restore((Context) this.target);
                    break;
                }
                break;
            case 2:
                ((RevivalListener) this.target).startChecks("user unlocked");
                break;
        }
    }
}
