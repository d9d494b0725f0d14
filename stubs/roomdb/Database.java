// Stand-in for AndroidX Room's RoomDatabase as PurchaseProcessor/SkuDetailsSaver name it: the transaction
// calls; room.RoomDatabase implements them.
package roomdb;

public interface Database extends room.Database {
    void assertNotMainThread();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
