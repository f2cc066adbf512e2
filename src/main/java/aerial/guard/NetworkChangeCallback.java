/*
 * Forwards ConnectivityManager network events to the activity as MainActivityAction runnables
 * posted with runOnUiThread. This means the view-model's network state is only changed from the UI
 * thread, whichever thread the callbacks arrive on.
 */
package aerial.guard;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.belsalor.launcher.MainActivity;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        MainActivity activity = this.activity;
        // Action 11 refreshes the network state, marks media and weather as online and schedules a
        // sync.
        activity.runOnUiThread(new MainActivityAction(11, activity));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkCapabilities, "caps");
        MainActivity activity = this.activity;
        // Action 9 only refreshes the stored network state from the new capabilities.
        activity.runOnUiThread(new MainActivityAction(9, activity));
    }

    @Override
    public final void onLost(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        MainActivity activity = this.activity;
        // Action 10 refreshes the state in the same way as action 9.
        activity.runOnUiThread(new MainActivityAction(10, activity));
    }
}
