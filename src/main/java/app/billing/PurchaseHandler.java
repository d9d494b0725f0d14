/*
 * Callbacks for the store's acknowledge and consume responses, each bound to one repository and
 * one purchase. On a zero code in billingResult.b, the acknowledge path hands a
 * PurchaseBackupCoroutine and the consume path a CachePurchaseJob, each built from that purchase
 * and repository, to c.b_2.D; any other code is only logged with billingResult.c, so nothing is
 * stored locally.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import g3.E_2;

public final class PurchaseHandler {
  public final BillingRepository repository;
  public final Purchase purchase;

  public PurchaseHandler(BillingRepository billingRepository, Purchase purchase) {
    this.repository = billingRepository;
    this.purchase = purchase;
  }

  public final void onAcknowledgePurchaseResponse(M0.f_2 billingResult) {
    BillingRepository repository = this.repository;
    a2.d_2.k(repository, "this$0");
    Purchase purchase = this.purchase;
    a2.d_2.k(purchase, "$purchase");
    a2.d_2.k(billingResult, "billingResult");
    if (billingResult.b == 0) {
      c.b_2.D(
              c.b_2.a(
                      a2.d_2.M(
                              c.b_2.b(), E_2.b)),
              new PurchaseBackupCoroutine(purchase, repository, null));
    } else {
      Log.d(
          "BillingRepository",
          "acknowledgeNonConsumablePurchasesAsync response is "
              + billingResult.c);
    }
  }

  public final void onConsumeResponse(M0.f_2 billingResult, String purchaseToken) {
    BillingRepository repository = this.repository;
    a2.d_2.k(repository, "this$0");
    Purchase it = this.purchase;
    a2.d_2.k(it, "$it");
    a2.d_2.k(billingResult, "billingResult");
    a2.d_2.k(purchaseToken, "purchaseToken");
    if (billingResult.b == 0) {
      c.b_2.D(
              c.b_2.a(
                      a2.d_2.M(
                              c.b_2.b(), E_2.b)),
              new CachePurchaseJob(it, repository, null));
    } else {
      // Consume failures are logged as warnings, while acknowledge failures above go only to the
      // debug log.
      Log.w("BillingRepository", billingResult.c);
    }
  }
}
