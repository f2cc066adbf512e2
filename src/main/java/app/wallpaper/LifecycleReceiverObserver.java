/*
 * Ties a clock-change broadcast receiver to lifecycle events, with the switch case taken from a
 * mapping table. One case registers the receiver and writes the current time into shared state,
 * another only refreshes that time, and a third unregisters. A shared BooleanRef records
 * registration, so unregistering happens only after a registration.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.IntentFilter;

import java.time.LocalDateTime;

public final class LifecycleReceiverObserver implements lifecycle.LifecycleCallback {
    public final Context context;
    public final ClockChangeReceiver receiver;
    public final IntentFilter filter;
    public final kotlin.jvm.internal.Ref.BooleanRef registered;
    public final MutableState lastUpdated;

    public LifecycleReceiverObserver(Context context, ClockChangeReceiver receiver, IntentFilter filter,
            kotlin.jvm.internal.Ref.BooleanRef registered, MutableState lastUpdated) {
        this.context = context;
        this.receiver = receiver;
        this.filter = filter;
        this.registered = registered;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final void d(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        // Case numbers come from the HomeWhenMappings table, not directly from event ordinals.
        int eventCase = HomeWhenMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()];
        Context context = this.context;
        ClockChangeReceiver clockChangeReceiver = this.receiver;
        kotlin.jvm.internal.Ref.BooleanRef registered = this.registered;
        MutableState lastUpdated = this.lastUpdated;
        switch (eventCase) {
            case 1:
                // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so other apps cannot send
                // broadcasts to this receiver.
                androidx.core.content.ContextCompat.registerReceiver(context, clockChangeReceiver, this.filter, 4);
                registered.element = true;
                // Writing the time right after registering gives readers of the state a fresh
                // value at once.
                lastUpdated.setValue(LocalDateTime.now());
                return;
            case 2:
                lastUpdated.setValue(LocalDateTime.now());
                return;
            case 3:
                // The flag prevents a second unregister, which Context.unregisterReceiver rejects
                // with IllegalArgumentException.
                if (registered.element) {
                    context.unregisterReceiver(clockChangeReceiver);
                    registered.element = false;
                }
                break;
            default:
                break;
        }
    }
}
