package app.wallpaper;

import androidx.compose.runtime.MutableState;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.LocalDateTime;

public final class ClockChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final MutableState state;

    public ClockChangeReceiver(MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Kind 0 forwards the intent to the battery state. Any other kind ignores the intent's
        // content and stores the current local time.
        switch (kind) {
            case 0:
                j3.j_2.e(context, "c");
                j3.j_2.e(intent, "i");
                ClockWidgetKt.updateBatteryState(state, intent);
                return;
            default:
                j3.j_2.e(context, "context");
                j3.j_2.e(intent, "intent");
                // The state is set from the clock at receipt, not from any time carried in the
                // intent.
                state.setValue(LocalDateTime.now());
                return;
        }
    }
}
