// Stand-in for Play Billing's acknowledge-timeout callback (a library-internal Runnable) under the name
// PurchaseProcessor uses: the acknowledge request timed out.
package handlers;

import app.billing.PurchaseHandler;

import com.google.android.gms.internal.play_billing.D0_2;

import playbilling.BillingOutcomes;
import playbilling.PlayBillingClient;

public final class DeferredTask implements Runnable {
    private final PlayBillingClient client;
    private final PurchaseHandler handler;

    public DeferredTask(PlayBillingClient client, PurchaseHandler handler, int kind) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void run() {
        client.logger.log(new D0_2(24, 3, BillingOutcomes.SERVICE_TIMEOUT));
        handler.onAcknowledgePurchaseResponse(BillingOutcomes.SERVICE_TIMEOUT);
    }
}
