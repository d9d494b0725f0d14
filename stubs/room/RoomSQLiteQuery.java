// Stand-in for AndroidX Room's RoomSQLiteQuery: SQL text with its bound arguments (1-based), bound onto the
// framework's SQLite program when the query runs.
package room;

import android.database.sqlite.SQLiteProgram;

public class RoomSQLiteQuery {
    public final String sql;
    public final int argCount;
    private final Object[] args;

    protected RoomSQLiteQuery(int argCount, String sql) {
        this.argCount = argCount;
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /**
     * Builds a new query on each call, unlike Room, whose acquire reuses pooled queries that
     * release hands back; release here only clears the arguments.
     */
    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return new RoomSQLiteQuery(argCount, sql);
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindLong(int index, long value) {
        args[index] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 1; i <= argCount; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i);
            } else if (arg instanceof Long) {
                program.bindLong(i, (Long) arg);
            } else {
                program.bindString(i, (String) arg);
            }
        }
    }

    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
