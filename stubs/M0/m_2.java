// Stand-in for Play Billing's table of fixed BillingResults (obfuscated M0.m_2); playbilling.BillingOutcomes names
// the same table.
package M0;

import playbilling.BillingOutcome;

public class m_2 {
    /** OK. */
    public static final BillingOutcome a = new BillingOutcome(0, "");
    /** The feature asked about is supported. */
    public static final BillingOutcome j = new BillingOutcome(0, "");
    /** The client is not connected to the store. */
    public static final BillingOutcome k = new BillingOutcome(-1, "Service connection is disconnected.");
    /** The feature asked about (subscriptions) is not supported. */
    public static final BillingOutcome m = new BillingOutcome(-2, "Client does not support subscriptions.");
}
