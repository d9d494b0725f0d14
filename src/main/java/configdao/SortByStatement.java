package configdao;

import room.RoomDatabase;

/**
 * A shared statement of ConfigDb's sort_by DAO (kind 0 the delete, kind 1 the clear); nothing runs them.
 */
public final class SortByStatement {
    public final RoomDatabase database;
    public final int kind;

    public SortByStatement(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
