/*
 * Builds the log tag from the fixed name "StorageNotLowTracker" once at class load, checking it
 * for null before storing it.
 */
package app.network;

import app.support.KotlinIntrinsics;

import work.constraints.Logger;

public abstract class StorageNotLowTrackerTag {
    public static final String TAG;

    static{
        String s = Logger.tagWithPrefix("StorageNotLowTracker");
        KotlinIntrinsics.checkNotNullExpressionValue(s, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = s;
    }
}
