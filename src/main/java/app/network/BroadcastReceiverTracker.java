/*
 * Ties the tracker lifecycle to a broadcast receiver. startTracking registers one receiver on the
 * application context with the filter the subclass supplies, and stopTracking unregisters that
 * same instance. The receiver lives as long as the tracker. Subclasses provide the filter and the
 * handling of each received intent.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.common.TrackerReceiver;
import app.model.TaskExecutor;

import work.constraints.Logger;

public abstract class BroadcastReceiverTracker extends ConstraintTracker {
    public final TrackerReceiver receiver = new TrackerReceiver(1, this);

    public BroadcastReceiverTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }


    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceived(Intent intent);

    @Override 
    public final void startTracking() {
        Logger.get().debug(BroadcastReceiverTrackerTag.TAG, getClass().getSimpleName().concat(": registering receiver"));
        IntentFilter intentfilter = getIntentFilter();
        appContext.registerReceiver(receiver, intentfilter);
    }

    @Override 
    public final void stopTracking() {
        Logger.get().debug(BroadcastReceiverTrackerTag.TAG, getClass().getSimpleName().concat(": unregistering receiver"));
        TrackerReceiver receiver = this.receiver;
        // Android rejects unregistering a receiver that is not registered, so stopTracking must
        // only follow a matching startTracking.
        appContext.unregisterReceiver(receiver);
    }
}
