/*
 * A BroadcastReceiver that needs no activity, with its reaction fixed by kind. Kind 0 marks media
 * as offline and reloads the sources, and kind 1 only reloads them. Kind 2 turns off kids mode,
 * and any other kind hands the broadcast to a BroadcastTask thread, but only while the guard is
 * enabled.
 */
package aerial.guard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import homeguard.BroadcastTask;
import control.GuardControl;

import media.MediaSourceRepository;

import settings.FeatureFlags;
import prefs.KidsMode;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;

    public SystemEventReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        switch (this.kind) {
            case 0:
                MediaSourceRepository.setNetworkAvailable(false);
                MediaSourceRepository.reload();
                return;
            case 1:
                MediaSourceRepository.reload();
                return;
            case 2:
                // Kids mode is switched off only when it is both active and enabled. Otherwise the
                // receiver leaves it alone.
                if (KidsMode.isActive() && (Boolean) KidsMode.enabled.getValue()) {
                    KidsMode.setEnabled(false);
                }
                return;
            default:
                if (GuardControl.isEnabled(context)) {
                    FeatureFlags.ensureLoaded(context);
                    // keep the broadcast alive while the work runs off the main thread
                    BroadcastReceiver.PendingResult pendingResult = goAsync();
                    // The broadcast stays pending until finish is called on the PendingResult
                    // passed to BroadcastTask, so the task must call it when done.
                    new Thread(new BroadcastTask(context, intent, pendingResult, 1)).start();
                }
                return;
        }
    }
}
