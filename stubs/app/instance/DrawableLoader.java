// Stand-in for a class that R8 merged from library helpers, as the purchase code names it: the billing client's
// log-event builder. (Its other members are AppCompatResources.getDrawable and NavigationUI.onNavDestinationSelected,
// which the rest of the code calls under those names.)
package app.instance;

import com.google.android.gms.internal.play_billing.D0_2;

import playbilling.BillingOutcome;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The billing client's log event for a failed operation: reason code, operation, its result. */
    public static D0_2 buildEvent(int code, int operation, BillingOutcome outcome) {
        return new D0_2(code, operation, outcome);
    }
}
