// Stand-in for AndroidX Room's RoomSQLiteQuery under the name that the purchase code uses; RoomSQLiteQuery does
// the work.
package room;

public class SqlQuery extends RoomSQLiteQuery {
    protected SqlQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }
}
