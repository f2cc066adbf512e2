package H0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** ContextCompat calls under their short name. */
public final class a_2 {
    private a_2() {
    }

    /** {@code ContextCompat.registerReceiver(context, receiver, filter, flags)}. */
    public static Intent w(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
