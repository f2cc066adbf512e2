/*
 * Turns each broadcast into an update of one Compose MutableState: kind 0 hands the intent to
 * ClockWidgetKt.updateBatteryState, and any other kind stores the current LocalDateTime, so
 * readers of the state see a new value after each broadcast.
 */
package app.wallpaper;

import androidx.compose.runtime.MutableState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.LocalDateTime;

public final class ClockChangeReceiver extends BroadcastReceiver {
    /**
     * Fixed at construction; 0 selects the battery path and every other value selects the clock
     * path.
     */
    public final int kind;
    public final MutableState state;

    public ClockChangeReceiver(MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "c");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "i");
                ClockWidgetKt.updateBatteryState(state, intent);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
                state.setValue(LocalDateTime.now());
                return;
        }
    }
}
