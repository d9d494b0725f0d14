/*
 * Turns a ConnectivityManager into a four-flag snapshot of the active network: connected,
 * validated, metered and not roaming, in the order the state's constructor takes them. Validation
 * is only probed on API 23 and later. A missing network or capability set yields false flags
 * rather than an error.
 */
package app.network;

import app.compat.ActiveNetworkHelper;
import app.compat.NetworkCapabilitiesHelper;

import app.connectivity.MeteredNetworkHelper;

import app.networkstate.NetworkState;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import app.support.KotlinIntrinsics;

import work.constraints.Logger;

public abstract class NetworkStateTracker {
    public static final String TAG;
    static {
        String s = Logger.tagWithPrefix("NetworkStateTracker");
        KotlinIntrinsics.checkNotNullExpressionValue(s, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = s;
    }

    public static final NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
        KotlinIntrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        boolean networkValidated;
        if (Build.VERSION.SDK_INT >= 23) {
            // A SecurityException while reading capabilities is logged and treated as unvalidated,
            // so the other three flags are still computed.
            try {
                NetworkCapabilities capabilities = NetworkCapabilitiesHelper.getNetworkCapabilities(connectivityManager,
                        ActiveNetworkHelper.getActiveNetwork(connectivityManager));
                if (capabilities != null) {
                    networkValidated = NetworkCapabilitiesHelper.hasCapability(capabilities,
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                } else {
                    networkValidated = false;
                }
            } catch (SecurityException e) {
                Logger.get().error(TAG, "Unable to validate active network", e);
                networkValidated = false;
            }
        } else {
            networkValidated = false;
        }
        boolean isMetered = MeteredNetworkHelper.isActiveNetworkMetered(connectivityManager);
        // With no active network info this is false too. Example: on API 21, a connected,
        // non-roaming network gives connected true, validated false and not-roaming true.
        boolean isNotRoaming = networkInfo != null && !networkInfo.isRoaming();
        return new NetworkState(isConnected, networkValidated, isMetered, isNotRoaming);
    }

}
