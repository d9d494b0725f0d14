// Stand-in for the Play Billing library's success log entry (obfuscated G0_2): the billing call (operation) and the
// client details.
package com.google.android.gms.internal.play_billing;

public final class G0_2 {
    public int operation;
    public Q0_2 client;

    public static K_2 m() {
        return new K_2(new G0_2());
    }

    public static void o(G0_2 message, int operation) {
        message.operation = operation;
    }

    public static void n(G0_2 message, Q0_2 client) {
        message.client = client;
    }

    @Override
    public String toString() {
        return "success{operation=" + operation + (client != null ? ", " + client : "") + "}";
    }
}
