// Stand-in for Play Billing's ConsumeParams / AcknowledgePurchaseParams under the name PurchaseProcessor uses: the
// purchase token of the purchase to consume or acknowledge.
package playbilling;

public final class PurchaseParams {
    public String purchaseToken;

    public PurchaseParams(int kind) {
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
