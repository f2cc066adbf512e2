package app.wallpaper;

import android.content.Context;
import android.content.IntentFilter;

import j$.time.LocalDateTime;

public final class LifecycleReceiverObserver implements androidx.lifecycle.s_2 {
    public final Context context;
    public final ClockChangeReceiver receiver;
    public final IntentFilter filter;
    public final j3.o_2 registered;
    public final A.l0_2 lastUpdated;

    public LifecycleReceiverObserver(Context context, ClockChangeReceiver receiver, IntentFilter filter,
            j3.o_2 registered, A.l0_2 lastUpdated) {
        this.context = context;
        this.receiver = receiver;
        this.filter = filter;
        this.registered = registered;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final void d(androidx.lifecycle.u_2 owner, androidx.lifecycle.n_2 event) {
        // Case numbers come from the LifecycleEventMap table, not directly from event ordinals.
        int eventCase = LifecycleEventMap.$SwitchMap$androidx$lifecycle$n_2[event.ordinal()];
        Context context = this.context;
        ClockChangeReceiver clockChangeReceiver = this.receiver;
        j3.o_2 registered = this.registered;
        A.l0_2 lastUpdated = this.lastUpdated;
        switch (eventCase) {
            case 1:
                H0.a_2.w(context, clockChangeReceiver, this.filter, 4);
                // The flag lets the unregister case run only after a registration. Unregistering a
                // receiver that is not registered throws IllegalArgumentException.
                registered.h = true;
                // Clock broadcasts are missed while unregistered, so the time is refreshed as soon
                // as listening resumes.
                lastUpdated.setValue(LocalDateTime.now());
                return;
            case 2:
                lastUpdated.setValue(LocalDateTime.now());
                return;
            case 3:
                if (registered.h) {
                    context.unregisterReceiver(clockChangeReceiver);
                    registered.h = false;
                }
                break;
            default:
                break;
        }
    }
}
