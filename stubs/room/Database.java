// Stand-in for AndroidX Room's RoomDatabase as a DAO names it (app.store.StateHolder); room.RoomDatabase implements it.
package room;

import android.database.Cursor;

public interface Database {
    void assertNotSuspendingTransaction();

    Cursor query(SqlQuery query);
}
