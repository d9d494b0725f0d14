// Stand-in for the Play Billing library's log-entry factory (obfuscated D1.a_2): f0 builds a failure entry, h0 a
// success entry.
package D1;

import com.google.android.gms.internal.play_billing.D0_2;
import com.google.android.gms.internal.play_billing.G0_2;

public final class a_2 {
    private a_2() {
    }

    public static D0_2 f0(int reason, int operation, M0.f_2 outcome) {
        return new D0_2(reason, operation, outcome);
    }

    public static G0_2 h0(int operation) {
        G0_2 entry = new G0_2();
        G0_2.o(entry, operation);
        return entry;
    }
}
