// Stand-in for the Play Billing library's logger under the name PurchaseProcessor uses; it is an H0.l_2.
package app.store;

import com.google.android.gms.internal.play_billing.D0_2;

public class BillingLogger extends H0.l_2 {
    public void log(D0_2 failure) {
        l(failure);
    }
}
