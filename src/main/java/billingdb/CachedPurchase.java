package billingdb;

import com.android.billingclient.api.Purchase;

/**
 * One row of purchase_table: the purchase kept as its JSON and signature in the data column.
 */
public final class CachedPurchase {
    public int id;
    public final Purchase data;

    public CachedPurchase(Purchase data) {
        this.data = data;
    }

    /** The data column's text: the purchase's JSON, "|", its signature. */
    public static String toData(Purchase purchase) {
        return purchase.getOriginalJson() + "|" + purchase.getSignature();
    }

    public static Purchase toPurchase(String data) {
        int separator = data.lastIndexOf('|');
        return new Purchase(data.substring(0, separator), data.substring(separator + 1));
    }
}
