// Stand-in for Play Billing's BillingResult under the name PurchaseProcessor uses; it is an M0.f_2.
package playbilling;

public class BillingOutcome extends M0.f_2 {
    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
