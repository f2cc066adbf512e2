/*
 * Handles the boot broadcasts by moving the work to a background thread, which starts the home
 * guard and may bring up the launcher's home screen. onReceive calls goAsync to keep the broadcast
 * open. It passes the pending result, the action and the current elapsed time to a BootTask.
 * startGuardAfterBoot starts GuardControl. After a normal boot it then either wakes a running
 * HomeGuardService or opens the home intent, unless a signal source or an app opened from Aerial
 * is in front.
 */
package com.belsalor.launcher.guard;

import control.BootTask;
import control.GuardControl;
import control.GuardRunnable;

import diagnostics.AppLog;

import util.ResultAndThreadCalls;

import launcher.LauncherIntents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.belsalor.launcher.MainActivity;

import kotlin.jvm.internal.Intrinsics;


public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, Intent.ACTION_BOOT_COMPLETED) || Intrinsics.areEqual(action, Intent.ACTION_LOCKED_BOOT_COMPLETED)) {
            // goAsync lets the work continue after onReceive returns, and the BootTask gets the
            // PendingResult so the broadcast can be finished from the background thread.
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            // The boot work runs on a background thread named "AerialBoot"
            ResultAndThreadCalls.thread("AerialBoot", new BootTask(this, context, action, pendingResult, SystemClock.elapsedRealtime()), 23);
        }
    }

    public static void startGuardAfterBoot(Context context, String action) {
        GuardControl.INSTANCE.start(context);
        // Before the user unlocks the device only the first step is done
        if (Intrinsics.areEqual(action, Intent.ACTION_LOCKED_BOOT_COMPLETED)) {
            return;
        }
        GuardControl.INSTANCE.ensureGuard(context);
        HomeGuardService service = HomeGuardService.instance;
        if (service != null) {
            // The service's last start time is stamped before the GuardRunnable is posted to its
            // handler, and no home intent is sent while the service is up.
            service.lastStart = SystemClock.elapsedRealtime();
            service.handler.post(new GuardRunnable(service, 18));
            return;
        }
        if (GuardControl.isSignalSource(context)) {
            AppLog.d("boot: the TV starts on a signal source; leaving it");
            return;
        }
        if (MainActivity.pausedByScreensaver) {
            AppLog.d("boot: an app opened from Aerial is in front; leaving it");
            return;
        }
        try {
            context.startActivity(LauncherIntents.homeIntent(context));
        } catch (Throwable error) {
            // A failure to open the home activity is wrapped into a result and dropped instead of
            // being thrown.
            ResultAndThreadCalls.createFailure(error);
        }
    }
}
