// Stand-in for Play Billing's consume-timeout callback (a library-internal Runnable) under the name
// PurchaseProcessor uses: the consume request timed out.
package callbacks;

import app.billing.PurchaseHandler;

import com.google.android.gms.internal.play_billing.D0_2;

import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;
import playbilling.PurchaseParams;

public final class DeferredCall implements Runnable {
    private final PlayBillingClient client;
    private final PurchaseHandler handler;
    private final PurchaseParams params;

    public DeferredCall(PlayBillingClient client, PurchaseHandler handler, PurchaseParams params, int kind) {
        this.client = client;
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void run() {
        client.logger.log(new D0_2(24, 4, BillingOutcomes.SERVICE_TIMEOUT));
        handler.onConsumeResponse(BillingOutcomes.SERVICE_TIMEOUT, params.getPurchaseToken());
    }
}
