// Stand-in for the Play Billing library's log-message builder (obfuscated K_2): c holds the message being built,
// c() readies it for a change, a() hands it out.
package com.google.android.gms.internal.play_billing;

public final class K_2 {
    public final Object c;

    K_2(Object message) {
        this.c = message;
    }

    /** Readies the message for a change (the messages here are plain mutable objects). */
    public void c() {
    }

    public Object a() {
        return c;
    }
}
