/*
 * Builds the log tag from the fixed name "ConstraintTracker" at class load and checks it for null
 * before assigning it.
 */
package app.network;

import app.support.KotlinIntrinsics;

import work.constraints.Logger;

public abstract class ConstraintTrackerTag {
    public static final String TAG;

    static{
        String s = Logger.tagWithPrefix("ConstraintTracker");
        KotlinIntrinsics.checkNotNullExpressionValue(s, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = s;
    }
}
