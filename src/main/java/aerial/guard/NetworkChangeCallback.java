package aerial.guard;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.belsalor.launcher.MainActivity;

/**
 * Every callback hands its work to the UI thread through runOnUiThread, where the viewmodel is
 * updated.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkChangeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Available maps to action 11, which also re-enables media, weather and sync; capability
     * changes and loss only refresh the network state.
     */
    @Override
    public final void onAvailable(Network network) {
        j3.j_2.e(network, "network");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new MainActivityAction(11, mainActivity));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        j3.j_2.e(network, "network");
        j3.j_2.e(networkCapabilities, "caps");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new MainActivityAction(9, mainActivity));
    }

    @Override
    public final void onLost(Network network) {
        j3.j_2.e(network, "network");
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new MainActivityAction(10, mainActivity));
    }
}
