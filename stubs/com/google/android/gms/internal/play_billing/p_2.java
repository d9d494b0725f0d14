// Stand-in for the Play Billing library's internal log helper (obfuscated p_2): warnings to android.util.Log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class p_2 {
    private p_2() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
