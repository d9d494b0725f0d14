/*
 * Tracks connectivity through the connectivity-change broadcast. The inherited tracker registers
 * the filter from getIntentFilter, and readState supplies the current value. Each matching
 * broadcast re-reads the active network state through the connectivity manager and publishes it
 * with setState.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.model.TaskExecutor
import app.networkstate.NetworkState
import work.constraints.Logger

class ConnectivityReceiver(context: Context, taskExecutor: TaskExecutor) :
    BroadcastReceiverTracker(context, taskExecutor) {

    val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): NetworkState? = NetworkStateTracker.getActiveNetworkState(connectivityManager)
    override fun getIntentFilter(): IntentFilter =
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onBroadcastReceived(intent: Intent) {
        // Any other action is ignored, so it causes no state update.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(NetworkStateTracker.TAG, "Network broadcast received")
            setState(NetworkStateTracker.getActiveNetworkState(connectivityManager))
        }
    }
}
