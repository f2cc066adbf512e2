/*
 * Restart lambda that recomposes LauncherComposables.HomeScreen with its thirteen captured
 * arguments whenever the runtime invokes it with a Composer. The constructor stores the arguments,
 * and invoke forwards them in the same order that HomeScreen takes them, so each field has to stay
 * in step with that call.
 */
package app.launcher.ui;

import app.aerial.Composer;
import app.aerial.ComposeNodes;

import aerial.guard.AppListMode;

import app.aerial.UpdateState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenRestart implements Function2 {
    public final UpdateState homeStatus;
    public final Function1 onVisibleChanged;
    public final Function0 onUpdate;
    public final boolean visible;
    public final int count;
    public final Function0 onStartScreensaver;
    public final Function1 onPin;
    public final Function0 onHiddenApps;
    public final Function1 onHomeLock;
    public final Function0 onDismiss;
    public final AppListMode appListMode;
    public final Function0 onKids;
    public final boolean persistent;

    /**
     * changedFlags is accepted but not stored; invoke works out its own flags.
     */
    public HomeScreenRestart(boolean visible, AppListMode appListMode, Function0 onDismiss, int count, Function0 onHiddenApps, Function1 onHomeLock, Function0 onStartScreensaver, Function1 onPin, Function0 onKids, UpdateState homeStatus, Function0 onUpdate, Function1 onVisibleChanged, boolean persistent, int changedFlags) {
        this.visible = visible;
        this.appListMode = appListMode;
        this.onDismiss = onDismiss;
        this.count = count;
        this.onHiddenApps = onHiddenApps;
        this.onHomeLock = onHomeLock;
        this.onStartScreensaver = onStartScreensaver;
        this.onPin = onPin;
        this.onKids = onKids;
        this.homeStatus = homeStatus;
        this.onUpdate = onUpdate;
        this.onVisibleChanged = onVisibleChanged;
        this.persistent = persistent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The flags always come from updateChangedFlags(1), whatever changedFlags or p2 carried.
        int flags = ComposeNodes.updateChangedFlags(1);
        // p1 must be an app.aerial Composer, or the cast throws.
        LauncherComposables.HomeScreen(this.visible, this.appListMode, this.onDismiss, this.count, this.onHiddenApps, this.onHomeLock, this.onStartScreensaver, this.onPin, this.onKids, this.homeStatus, this.onUpdate, this.onVisibleChanged, this.persistent, (Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
