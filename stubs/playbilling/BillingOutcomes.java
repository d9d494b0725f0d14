// Stand-in for Play Billing's table of fixed BillingResults under the name PurchaseProcessor uses (the same table
// as M0.m_2, with the outcomes the stand-in client answers).
package playbilling;

public final class BillingOutcomes extends M0.m_2 {
    public static final BillingOutcome OK = a;
    public static final BillingOutcome USER_CANCELED = new BillingOutcome(1, "User canceled the purchase flow.");
    public static final BillingOutcome NOT_READY = k;
    public static final BillingOutcome EMPTY_TOKEN = new BillingOutcome(5, "Invalid purchase token.");
    public static final BillingOutcome UNSUPPORTED = new BillingOutcome(-2, "Client does not support this request.");
    public static final BillingOutcome ITEM_NOT_OWNED = new BillingOutcome(8, "Item is not owned by the user.");
    public static final BillingOutcome SERVICE_TIMEOUT = new BillingOutcome(-3, "Timeout communicating with service.");
    public static final BillingOutcome ERROR = new BillingOutcome(6, "An internal error occurred.");

    private BillingOutcomes() {
    }
}
