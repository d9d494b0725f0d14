// Stand-in for Play Billing's com.android.billingclient.api.Purchase: a purchase as the store reports it, made from
// the store's JSON (kept exactly as received, for the signature check) and the store's signature of that JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final String originalJson;
    private final String signature;
    /** The parsed JSON (the code reads purchaseState from it). */
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        try {
            this.c = new JSONObject(jsonPurchaseInfo);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Purchase JSON is not valid: " + jsonPurchaseInfo, e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** The product ids: "productIds" when present, else the single "productId". */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }

    /** Short name of getSkus(). */
    public List<String> a() {
        return getSkus();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) other;
        return originalJson.equals(purchase.originalJson) && String.valueOf(signature).equals(String.valueOf(purchase.signature));
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
