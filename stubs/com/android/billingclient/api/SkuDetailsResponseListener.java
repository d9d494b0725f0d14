// Stand-in for Play Billing's com.android.billingclient.api.SkuDetailsResponseListener: gets the products a query found.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(M0.f_2 billingResult, List<SkuDetails> skuDetailsList);
}
