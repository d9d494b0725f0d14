/*
 * Builds the log tag from the fixed name "BatteryNotLowTracker" once, at class load, and checks
 * the result for null before storing it.
 */
package app.network;

import app.support.KotlinIntrinsics;

import work.constraints.Logger;

public abstract class BatteryNotLowTrackerTag {
    public static final String TAG;

    static{
        String s = Logger.tagWithPrefix("BatteryNotLowTracker");
        KotlinIntrinsics.checkNotNullExpressionValue(s, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = s;
    }
}
