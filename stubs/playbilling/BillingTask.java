// Stand-in for Play Billing's consume / acknowledge request (the library's internal Callable) under the name
// PurchaseProcessor uses: asks the store, then gives the outcome to the purchase's handler on the main looper.
package playbilling;

import app.billing.PurchaseHandler;

import java.util.concurrent.Callable;

public final class BillingTask implements Callable<Object> {
    private final PlayBillingClient client;
    private final PurchaseParams params;
    private final PurchaseHandler handler;
    /** 1 acknowledge, 3 consume. */
    private final int kind;

    public BillingTask(PlayBillingClient client, PurchaseParams params, PurchaseHandler handler, int kind) {
        this.client = client;
        this.params = params;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 3) {
            BillingOutcome outcome = client.consume(params);
            client.post(() -> handler.onConsumeResponse(outcome, params.getPurchaseToken()));
        } else {
            BillingOutcome outcome = client.acknowledge(params);
            client.post(() -> handler.onAcknowledgePurchaseResponse(outcome));
        }
        return null;
    }
}
