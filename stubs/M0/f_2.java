// Stand-in for Play Billing's BillingResult (obfuscated M0.f_2): a response code (b) and a debug message (c).
package M0;

public class f_2 {
    public final int b;
    public final String c;

    public f_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.c = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + b + ", Debug Message: " + c;
    }
}
