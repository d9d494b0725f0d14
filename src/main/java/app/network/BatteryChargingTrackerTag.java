/*
 * Builds the log tag from the fixed name "BatteryChrgTracker" through Logger.tagWithPrefix when
 * the class loads, and checks it for null before storing it.
 */
package app.network;

import app.support.KotlinIntrinsics;

import work.constraints.Logger;

public abstract class BatteryChargingTrackerTag {
    public static final String TAG;

    static{
        String s = Logger.tagWithPrefix("BatteryChrgTracker");
        KotlinIntrinsics.checkNotNullExpressionValue(s, "tagWithPrefix(\"BatteryChrgTracker\")");
        TAG = s;
    }
}
