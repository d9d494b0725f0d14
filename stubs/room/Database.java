// Stand-in for AndroidX Room's RoomDatabase as the purchase code's Room stand-ins name it (roomdb.Database);
// room.RoomDatabase implements it.
package room;

import android.database.Cursor;

public interface Database {
    void assertNotSuspendingTransaction();

    Cursor query(RoomSQLiteQuery query);
}
