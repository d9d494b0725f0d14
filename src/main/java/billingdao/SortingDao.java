package billingdao;

import room.RoomDatabase;

/**
 * The product (AugmentedSkuDetails) DAO as LocalBillingDb declares it; dao.SortingDao holds it.
 */
public final class SortingDao extends dao.SortingDao {
    public SortingDao(RoomDatabase database) {
        super(database);
    }
}
