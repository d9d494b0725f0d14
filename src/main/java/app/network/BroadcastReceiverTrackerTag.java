/*
 * Holds the log tag used when broadcast-based trackers register or unregister; it is built once
 * from a fixed name and checked for null at class load.
 */
package app.network;

import app.support.KotlinIntrinsics;

import work.constraints.Logger;

public abstract class BroadcastReceiverTrackerTag {
    public static final String TAG;

    static{
        String s = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        KotlinIntrinsics.checkNotNullExpressionValue(s, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = s;
    }
}
