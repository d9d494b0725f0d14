package dao;

import billingdb.SkuDetailsDaoImpl;

import room.RoomDatabase;

/**
 * The product (AugmentedSkuDetails) DAO as CacheQueries names it; billingdb.SkuDetailsDaoImpl holds it.
 */
public class SortingDao extends SkuDetailsDaoImpl {
    public final RoomDatabase database;

    public SortingDao(RoomDatabase database) {
        super(database);
        this.database = database;
    }
}
