package billingdao;

import billingdb.PurchaseDaoImpl;

import room.RoomDatabase;

/**
 * The purchase DAO as LocalBillingDb declares it; billingdb.PurchaseDaoImpl holds it.
 */
public final class PurchaseDao extends PurchaseDaoImpl {
    public PurchaseDao(RoomDatabase db) {
        super(db);
    }
}
