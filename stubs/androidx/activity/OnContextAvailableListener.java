// Stand-in for AndroidX OnContextAvailableListener: told when the activity's context is ready (in onCreate).
package androidx.activity;

import android.content.Context;

public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
