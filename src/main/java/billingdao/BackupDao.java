package billingdao;

import room.RoomDatabase;

/**
 * The entitlement DAO as LocalBillingDb declares it; dao.BackupDao holds it.
 */
public final class BackupDao extends dao.BackupDao {
    public BackupDao(RoomDatabase database) {
        super(database);
    }
}
