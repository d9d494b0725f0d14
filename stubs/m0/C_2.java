// Stand-in for AndroidX Room's RoomSQLiteQuery under its short name: n(argCount, sql) = acquire;
// room.SqlQuery does the work.
package m0;

public class C_2 extends room.SqlQuery {
    protected C_2(int argCount, String sql) {
        super(argCount, sql);
    }

    public static C_2 n(int argCount, String sql) {
        return new C_2(argCount, sql);
    }
}
