// Stand-in for Play Billing's BillingClient (obfuscated M0.b_2), talking to the store stand-in
// (playbilling.BillingStandIn) instead of the Play Store. Callbacks arrive on the main looper, as the library's do.
// The purchase flow ends unpaid: the listener hears USER_CANCELED and no purchase.
package M0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

import playbilling.BillingOutcomes;
import playbilling.BillingStandIn;

public class b_2 {
    protected static final int DISCONNECTED = 0;
    protected static final int CONNECTING = 1;
    protected static final int CONNECTED = 2;

    /** The library's logger. */
    public final H0.l_2 f;
    /** Whether the store supports subscriptions (known once connected). */
    public boolean i;
    protected final Context context;
    protected final PurchasesUpdatedListener purchasesUpdatedListener;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected volatile int state = DISCONNECTED;

    public b_2(Context context, PurchasesUpdatedListener listener, H0.l_2 logger) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
        this.f = logger;
    }

    /** isReady(). */
    public boolean b() {
        return state == CONNECTED;
    }

    public void startConnection(BillingClientStateListener listener) {
        if (b()) {
            listener.onBillingSetupFinished(BillingOutcomes.OK);
            return;
        }
        if (state == CONNECTING) {
            listener.onBillingSetupFinished(new f_2(5, "Client is already in the process of connecting to billing service."));
            return;
        }
        state = CONNECTING;
        mainHandler.post(() -> {
            state = CONNECTED;
            i = true;
            listener.onBillingSetupFinished(BillingOutcomes.OK);
        });
    }

    /** queryPurchasesAsync(skuType, listener): the purchases of that type the store reports as owned. */
    public void c(String skuType, g_2 listener) {
        if (!b()) {
            listener.a(BillingOutcomes.NOT_READY, Collections.emptyList());
            return;
        }
        List<Purchase> purchases = BillingStandIn.purchases(skuType);
        mainHandler.post(() -> listener.a(BillingOutcomes.OK, purchases));
    }

    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        if (!b()) {
            listener.onSkuDetailsResponse(BillingOutcomes.NOT_READY, null);
            return;
        }
        List<SkuDetails> products = BillingStandIn.products(skuType, skus);
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingOutcomes.OK, products));
    }

    /** Runs the store's purchase flow for one product; it ends without a purchase (USER_CANCELED). */
    public f_2 launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        if (!b()) {
            purchasesUpdatedListener.onPurchasesUpdated(BillingOutcomes.NOT_READY, null);
            return BillingOutcomes.NOT_READY;
        }
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingOutcomes.USER_CANCELED, null));
        return BillingOutcomes.OK;
    }
}
