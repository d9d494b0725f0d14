// Stand-in for the Play Billing library's logged client details (obfuscated Q0_2): the client kind.
package com.google.android.gms.internal.play_billing;

public final class Q0_2 {
    public int kind;

    public static K_2 m() {
        return new K_2(new Q0_2());
    }

    public static void n(Q0_2 message, int kind) {
        message.kind = kind;
    }

    @Override
    public String toString() {
        return "client{kind=" + kind + "}";
    }
}
