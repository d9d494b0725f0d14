/*
 * Caches a purchase in the local billing database when its first product id is "dropbox_backup";
 * any other id leaves the cache untouched. a makes a fresh job with the same purchase and
 * repository for a new continuation, and g does that, runs j on the copy with the unit value and
 * returns unit. j does not build the database, so the repository's localCacheBillingClient must
 * already be set or the job ends by throwing.
 */
package app.billing;

import X2.p_2;

import com.android.billingclient.api.Purchase;

import g3.v_2;

import zalvilia.keyring_free.billing.billingrepo.localdb.LocalBillingDb;

import java.util.List;

public final class CachePurchaseJob extends T2.g_2
    implements p_2 {
    public final Purchase purchase;
    public final BillingRepository repository;

    public CachePurchaseJob(Purchase purchase, BillingRepository repository, R2.e_2 continuation) {
        super(continuation);
        this.purchase = purchase;
        this.repository = repository;
    }

    @Override
  public final R2.e_2 a(Object obj, R2.e_2 continuation) {
    return new CachePurchaseJob(this.purchase, this.repository, continuation);
  }

  @Override
  public final Object g(Object scope, Object continuation) {
    CachePurchaseJob retval = (CachePurchaseJob) a((v_2) scope, (R2.e_2) continuation);
    O2.j_2 unit = O2.j_2.a;
    retval.j(unit);
    return unit;
  }

  @Override
  public final Object j(Object obj) {

    a2.d_2.V(obj);

    Purchase purchase = this.purchase;
    // Only the first listed product is compared, so a purchase listing several products is filed
    // by its first.
    Object sku = purchase.a().get(0);
    List<String> managedSkus = BillingConstants.managedSkus;
    if (a2.d_2.c(sku, "dropbox_backup")) {
      BillingRepository repository = this.repository;
      LocalBillingDb localBillingDb = repository.localCacheBillingClient;
      if (localBillingDb == null) {
          a2.d_2.W("localCacheBillingClient");
          throw null;
      }
      localBillingDb.purchaseDao().insert(purchase);
    }
    return O2.j_2.a;
  }
}
