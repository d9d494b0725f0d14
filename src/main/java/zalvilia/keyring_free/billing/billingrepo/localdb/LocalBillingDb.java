package zalvilia.keyring_free.billing.billingrepo.localdb;

import billingdao.BackupDao;
import billingdao.PurchaseDao;
import billingdao.SortingDao;

import core.AppContext;

import room.RoomDatabase;

/**
 * Abstract database with three DAOs; the generated LocalBillingDb_Impl supplies the concrete
 * accessors.
 */
public abstract class LocalBillingDb extends RoomDatabase {
    /**
     * Shared instance; volatile so a value set on one thread is seen by others.
     */
    public static volatile LocalBillingDb instance;
    public static final AppContext companion = new AppContext(11, 0);

    public abstract PurchaseDao purchaseDao();

    public abstract BackupDao backupDao();

    public abstract SortingDao sortingDao();
}
