// Stand-in for the Play Store's side of Play Billing: the product catalog (read from catalog.json beside this class,
// a class-path resource) and the purchases the user owns. The store answers unpaid: nothing is ever owned unless a
// test records a purchase with recordPurchaseForTest (no app code calls it).
package playbilling;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BillingStandIn {
    private static List<SkuDetails> catalog;
    private static final List<Purchase> owned = new ArrayList<>();

    private BillingStandIn() {
    }

    /** Every product of the catalog file. */
    public static synchronized List<SkuDetails> catalog() {
        if (catalog == null) {
            List<SkuDetails> products = new ArrayList<>();
            try (InputStream in = BillingStandIn.class.getResourceAsStream("catalog.json")) {
                if (in == null) {
                    throw new IllegalStateException("playbilling/catalog.json is not on the class path");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray entries = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < entries.length(); i++) {
                    products.add(new SkuDetails(entries.getJSONObject(i).toString()));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("catalog.json cannot be read", e);
            }
            catalog = products;
        }
        return catalog;
    }

    /** The catalog's products of one type ("inapp" or "subs") among the given ids. */
    public static synchronized List<SkuDetails> products(String type, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : catalog()) {
            if (details.getType().equals(type) && skus.contains(details.getSku())) {
                found.add(details);
            }
        }
        return found;
    }

    /** The product type of an id as the catalog lists it ("inapp" for ids it does not list). */
    public static synchronized String typeOf(String sku) {
        for (SkuDetails details : catalog()) {
            if (details.getSku().equals(sku)) {
                return details.getType();
            }
        }
        return "inapp";
    }

    /** The owned purchases of one type. */
    public static synchronized List<Purchase> purchases(String type) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            List<String> skus = purchase.getSkus();
            if (!skus.isEmpty() && typeOf(skus.get(0)).equals(type)) {
                found.add(purchase);
            }
        }
        return found;
    }

    /** Consumes an owned purchase by its token; false when no owned purchase has that token. */
    static synchronized boolean consume(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.remove(purchase);
                return true;
            }
        }
        return false;
    }

    /** Acknowledges an owned purchase by its token; false when no owned purchase has that token. */
    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }

    /** Tests only: the store reports this purchase (JSON as the store writes it, and its signature) as owned. */
    public static synchronized Purchase recordPurchaseForTest(String purchaseJson, String signature) {
        Purchase purchase = new Purchase(purchaseJson, signature);
        owned.add(purchase);
        return purchase;
    }
}
