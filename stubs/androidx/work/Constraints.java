// Stand-in for AndroidX WorkManager's Constraints: what a request needs before it may run. The network
// type is the number the callers pass (1 not required, 2 connected, 3 unmetered, 4 not roaming, 5 metered).
package androidx.work;

import java.util.Set;

public class Constraints {
    public final int requiredNetworkType;

    public Constraints(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
    }
}
