// Stand-in for AndroidX Room's RoomSQLiteQuery under the name SortOrderFlowProvider uses; room.SqlQuery does the work.
package app.persistence;

public class SqlQuery extends room.SqlQuery {
    protected SqlQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }
}
