/*
 * Receives connectivity callbacks. On a capability change or a lost network it rebuilds the whole
 * active-network state from the tracker's connectivity manager and passes it to the tracker's
 * setState. The network and capabilities given to each callback are only null-checked or logged;
 * they never feed the new state.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.support.KotlinIntrinsics;

import work.constraints.Logger;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkConstraintTracker tracker;

    public NetworkStateCallback(NetworkConstraintTracker networkConstraintTracker) {
        super();
        this.tracker = networkConstraintTracker;
    }


    @Override 
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        KotlinIntrinsics.checkNotNullParameter(network, "network");
        KotlinIntrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
        Logger.get().debug(NetworkStateTracker.TAG, "Network capabilities changed: "+networkCapabilities);
        NetworkConstraintTracker tracker = this.tracker;
        tracker.setState(NetworkStateTracker.getActiveNetworkState(tracker.connectivityManager));
    }

    @Override 
    public final void onLost(Network network) {
        KotlinIntrinsics.checkNotNullParameter(network, "network");
        Logger.get().debug(NetworkStateTracker.TAG, "Network connection lost");
        NetworkConstraintTracker tracker = this.tracker;
        // The lost network need not be the active one, so reading the active state afterwards
        // reports whatever network is active now, or a disconnected state when there is no active
        // network info.
        tracker.setState(NetworkStateTracker.getActiveNetworkState(tracker.connectivityManager));
    }
}
