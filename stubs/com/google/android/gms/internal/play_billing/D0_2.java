// Stand-in for the Play Billing library's failure log entry (obfuscated D0_2): the billing call (operation), its
// result and the client details.
package com.google.android.gms.internal.play_billing;

public final class D0_2 {
    public J0_2 result;
    public int operation;
    public Q0_2 client;

    public D0_2() {
    }

    /** The entry for a failed call: reason code, operation and the call's result. */
    public D0_2(int reason, int operation, M0.f_2 outcome) {
        J0_2 result = new J0_2();
        J0_2.o(result, outcome.b);
        J0_2.p(result, outcome.c);
        J0_2.m(result, reason);
        this.result = result;
        this.operation = operation;
    }

    public static K_2 n() {
        return new K_2(new D0_2());
    }

    public static void p(D0_2 message, J0_2 result) {
        message.result = result;
    }

    public static void m(D0_2 message, int operation) {
        message.operation = operation;
    }

    public static void q(D0_2 message, Q0_2 client) {
        message.client = client;
    }

    @Override
    public String toString() {
        return "failure{operation=" + operation + ", " + result + (client != null ? ", " + client : "") + "}";
    }
}
