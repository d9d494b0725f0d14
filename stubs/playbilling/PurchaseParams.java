// Stand-in for Play Billing's ConsumeParams / AcknowledgePurchaseParams under the name PurchaseProcessor uses: the
// purchase token of the purchase to consume or acknowledge.
package playbilling;

public final class PurchaseParams {
    /** The builder kind the code passes (1 acknowledge, 3 consume). */
    public final int kind;
    public String purchaseToken;

    public PurchaseParams(int kind) {
        this.kind = kind;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
