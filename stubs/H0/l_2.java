// Stand-in for the Play Billing library's logger (obfuscated H0.l_2): l logs a failed call, m a successful one
// (to android.util.Log; nothing leaves the device).
package H0;

import android.util.Log;

import com.google.android.gms.internal.play_billing.D0_2;
import com.google.android.gms.internal.play_billing.G0_2;

public class l_2 {
    public void l(D0_2 failure) {
        Log.w("BillingLogger", "billing call failed: " + failure);
    }

    public void m(G0_2 success) {
        Log.d("BillingLogger", "billing call succeeded: " + success);
    }
}
