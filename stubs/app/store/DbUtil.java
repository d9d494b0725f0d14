// Stand-in for AndroidX Room's DBUtil: runs a bound query on the database and returns its cursor.
package app.store;

import android.database.Cursor;

import room.Database;
import room.SqlQuery;

public class DbUtil {
    public static Cursor query(Database database, SqlQuery query, boolean maybeCopy) {
        return database.query(query);
    }
}
