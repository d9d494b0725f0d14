// Stand-in for the Play Billing library's logged billing result (obfuscated J0_2): response code, debug message
// and the reason code of the log entry.
package com.google.android.gms.internal.play_billing;

public final class J0_2 {
    public int responseCode;
    public String debugMessage = "";
    public int reason;

    public static K_2 n() {
        return new K_2(new J0_2());
    }

    public static void o(J0_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void p(J0_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void m(J0_2 message, int reason) {
        message.reason = reason;
    }

    @Override
    public String toString() {
        return "result{code=" + responseCode + ", reason=" + reason + ", message=" + debugMessage + "}";
    }
}
