// Stand-in for Play Billing's PurchasesResponseListener (obfuscated M0.g_2): gets the purchases a query found.
package M0;

import java.util.List;

public interface g_2 {
    void a(f_2 billingResult, List list);
}
