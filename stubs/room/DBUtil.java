// Stand-in for AndroidX Room's DBUtil: runs a bound query on the database and returns its cursor.
package room;

import android.database.Cursor;

public class DBUtil {
    public static Cursor query(Database database, RoomSQLiteQuery query, boolean maybeCopy) {
        return database.query(query);
    }
}
