/*
 * Gives the process one shared Room database for billing data. getInstance opens it lazily with
 * double-checked locking on the class, and Companion.build simply forwards to it. The three
 * abstract DAO accessors are filled in by LocalBillingDb_Impl. skuDetailsDao returns whatever
 * sortingDao() returns, so both names reach the same DAO object.
 */
package zalvilia.keyring_free.billing.billingrepo.localdb;

import dao.BackupDao;
import billingdao.PurchaseDao;
import dao.SortingDao;

import app.common.AppContext;

import billingdb.SkuDetailsDaoImpl;

import room.DatabaseConfiguration;
import room.RoomDatabase;

import android.content.Context;

public abstract class LocalBillingDb extends RoomDatabase {
    /**
     * Volatile, so a thread that reads a non-null reference without taking the lock also sees a
     * fully initialised database.
     */
    public static volatile LocalBillingDb instance;
    public static final AppContext companion = new AppContext(11, 0);

    /**
     * Opens the database on the first call and hands out the same instance afterwards.
     */
    public static LocalBillingDb getInstance(Context context) {
        LocalBillingDb db = instance;
        if (db == null) {
            synchronized (LocalBillingDb.class) {
                // Re-read under the lock because another thread may have opened the database while
                // this one waited; skipping this could open two databases.
                db = instance;
                if (db == null) {
                    db = new LocalBillingDb_Impl();
                    // Uses the application context, so the singleton does not hold on to a
                    // shorter-lived context such as an activity.
                    db.init(new DatabaseConfiguration(context.getApplicationContext(), "local_billing_db"));
                    // Published only after init has finished, so the unlocked read above never
                    // returns a database that is only half set up.
                    instance = db;
                }
            }
        }
        return db;
    }

    /**
     * The builder the billing code calls: LocalBillingDb.Companion.build(context).
     */
    public static final class Companion {
        public static LocalBillingDb build(Context context) {
            return getInstance(context);
        }
    }

    public abstract PurchaseDao purchaseDao();

    public abstract BackupDao backupDao();

    public abstract SortingDao sortingDao();

    /**
     * The product DAO under the name SkuDetailsSaver uses.
     */
    public final SkuDetailsDaoImpl skuDetailsDao() {
        return sortingDao();
    }
}
