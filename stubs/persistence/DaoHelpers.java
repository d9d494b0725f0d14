// Stand-in for the bridges Kotlin compiles for DAO interface default methods (DefaultImpls): each hands on to the DAO.
package persistence;

import billingdb.PurchaseDaoImpl;
import billingdb.SkuDetailsDaoImpl;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

public final class DaoHelpers {
    private DaoHelpers() {
    }

    public static void insertPurchases(PurchaseDaoImpl dao, Purchase[] purchases) {
        dao.insert(purchases);
    }

    public static void insertOrUpdateSkuDetails(SkuDetailsDaoImpl dao, SkuDetails skuDetails) {
        dao.insertOrUpdate(skuDetails);
    }
}
