/*
 * Returns a query over one table of the local billing database, chosen by the mode given at
 * construction. b sends every mode to queryCache, which first makes sure the repository holds a
 * database, building it from the repository's context and storing it for later callers such as the
 * purchase and clear-cache jobs, which never build it themselves. Each branch then takes the
 * backup or sorting DAO, builds the SQL statement, and hands e.b an array naming the queried
 * table, false, and a callable wrapping the DAO and statement.
 */
package app.billing;

import androidx.lifecycle.A_2;

import dao.BackupDao;
import dao.QueryCallable;
import dao.SortingDao;
import dao.SortingQueryCallable;

import zalvilia.keyring_free.billing.billingrepo.localdb.LocalBillingDb;

import m0.C_2;
import m0.z_2;

public final class CacheQueries extends Y2.i_2 implements X2.a_2 {
    /**
     * Picks the query: 0 dropbox_backup, 1 gdrive_backup, 2 in-app product details, 3
     * keyring_desktop, 4 sorting; any other value reads subscription product details.
     */
    public final int mode;
    public final BillingRepository repository;

    public CacheQueries(BillingRepository repository, int mode) {
        super(0);
        this.mode = mode;
        this.repository = repository;
    }

    /**
     * Every mode takes the same path, so this switch changes nothing; the mode only matters inside
     * queryCache.
     */
    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                return queryCache();
            case 1:
                return queryCache();
            case 2:
                return queryCache();
            case 3:
                return queryCache();
            case 4:
                return queryCache();
            default:
                return queryCache();
        }
    }

    public final A_2 queryCache() {
        switch (this.mode) {
            case 0: {
                BillingRepository repository = this.repository;
                // Built on first use and kept on the repository, so later queries and jobs reuse
                // the same instance.
                if (repository.localCacheBillingClient == null) {
                    repository.localCacheBillingClient = LocalBillingDb.Companion.build(repository.context);
                }
                LocalBillingDb localBillingDb = repository.localCacheBillingClient;
                // Re-read after the build; if the field is still null the branch ends by throwing
                // instead of querying.
                if (localBillingDb == null) {
                    a2.d_2.W(
                            "localCacheBillingClient");
                    throw null;
                }
                BackupDao backupDao = localBillingDb.backupDao();
                backupDao.getClass();
                // LIMIT 1 means the result holds at most one dropbox_backup row.
                C_2 statement = C_2.n(0, "SELECT * FROM dropbox_backup LIMIT 1");
                // The table array names the same table the SQL reads; QueryCallable gets 2 here,
                // and each backup table has its own value (gdrive_backup 1, keyring_desktop 3,
                // sorting 0).
                return backupDao.database.e.b(
                        new String[] {"dropbox_backup"},
                        false,
                        new QueryCallable(backupDao, statement, 2));
            }
            // Reached for any mode outside 0 to 4, for example 5 or -1; its place before case 1
            // has no effect, because every branch returns and switch matching does not depend on
            // label order.
            default:
                BillingRepository repository = this.repository;
                if (repository.localCacheBillingClient == null) {
                    repository.localCacheBillingClient = LocalBillingDb.Companion.build(repository.context);
                }
                LocalBillingDb localBillingDb = repository.localCacheBillingClient;
                if (localBillingDb == null) {
                    a2.d_2.W(
                            "localCacheBillingClient");
                    throw null;
                }
                SortingDao sortingDao = localBillingDb.sortingDao();
                sortingDao.getClass();
                // Selects every AugmentedSkuDetails row whose type is 'subs', with no row limit,
                // unlike the backup-table queries.
                C_2 statement =
                        C_2.n(
                                0,
                                "SELECT * FROM AugmentedSkuDetails WHERE type = 'subs'");
                // database is cast to z_2 before its e field is used, as in the in-app branch;
                // SortingQueryCallable gets 0 here and 1 there.
                return ((z_2) sortingDao.database)
                        .e
                        .b(
                                new String[] {"AugmentedSkuDetails"},
                                false,
                                new SortingQueryCallable(sortingDao, statement, 0));
            // Same lazy build and null check as mode 0, then at most one gdrive_backup row.
            case 1:
                BillingRepository repository2 = this.repository;
                if (repository2.localCacheBillingClient == null) {
                    repository2.localCacheBillingClient = LocalBillingDb.Companion.build(repository2.context);
                }
                LocalBillingDb localBillingDb2 = repository2.localCacheBillingClient;
                if (localBillingDb2 == null) {
                    a2.d_2.W(
                            "localCacheBillingClient");
                    throw null;
                }
                BackupDao backupDao = localBillingDb2.backupDao();
                backupDao.getClass();
                C_2 statement2 =
                        C_2.n(0, "SELECT * FROM gdrive_backup LIMIT 1");
                return backupDao.database.e.b(
                new String[] {"gdrive_backup"},
                false,
                new QueryCallable(backupDao, statement2, 1));
            // Same AugmentedSkuDetails table as the default branch, filtered to type 'inapp'.
            case 2:
                BillingRepository repository3 = this.repository;
                if (repository3.localCacheBillingClient == null) {
                    repository3.localCacheBillingClient = LocalBillingDb.Companion.build(repository3.context);
                }
                LocalBillingDb localBillingDb3 = repository3.localCacheBillingClient;
                if (localBillingDb3 == null) {
                    a2.d_2.W(
                            "localCacheBillingClient");
                    throw null;
                }
                SortingDao sortingDao2 = localBillingDb3.sortingDao();
                sortingDao2.getClass();
                C_2 statement3 =
                        C_2.n(
                                0, "SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'");
                return ((z_2) sortingDao2.database)
                        .e
                        .b(
                                new String[] {"AugmentedSkuDetails"},
                                false,
                                new SortingQueryCallable(sortingDao2, statement3, 1));
            // Reads at most one keyring_desktop row through the backup DAO.
            case 3:
                BillingRepository repository4 = this.repository;
                if (repository4.localCacheBillingClient == null) {
                    repository4.localCacheBillingClient = LocalBillingDb.Companion.build(repository4.context);
                }
                LocalBillingDb localBillingDb4 = repository4.localCacheBillingClient;
                if (localBillingDb4 == null) {
                    a2.d_2.W(
                            "localCacheBillingClient");
                    throw null;
                }
                BackupDao backupDao2 = localBillingDb4.backupDao();
                backupDao2.getClass();
                C_2 statement4 =
                        C_2.n(0, "SELECT * FROM keyring_desktop LIMIT 1");
                return backupDao2.database.e.b(
                new String[] {"keyring_desktop"},
                false,
                new QueryCallable(backupDao2, statement4, 3));
            // Reads at most one sorting row, through the backup DAO rather than the sorting DAO.
            case 4:
                BillingRepository repository5 = this.repository;
                if (repository5.localCacheBillingClient == null) {
                    repository5.localCacheBillingClient = LocalBillingDb.Companion.build(repository5.context);
                }
                LocalBillingDb localBillingDb5 = repository5.localCacheBillingClient;
                if (localBillingDb5 == null) {
                    a2.d_2.W(
                            "localCacheBillingClient");
                    throw null;
                }
                BackupDao backupDao3 = localBillingDb5.backupDao();
                backupDao3.getClass();
                C_2 statement5 = C_2.n(0, "SELECT * FROM sorting LIMIT 1");
                return backupDao3.database.e.b(
                new String[] {"sorting"},
                false,
                new QueryCallable(backupDao3, statement5, 0));
        }
  }
}
