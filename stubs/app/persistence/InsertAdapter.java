// Stand-in for AndroidX Room's EntityInsertionAdapter: compiles the adapter's INSERT, binds one entity and runs it.
package app.persistence;

import android.database.sqlite.SQLiteStatement;

import room.RoomDatabase;

public abstract class InsertAdapter {
    public final RoomDatabase database;

    protected InsertAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SQLiteStatement statement, Object entity);

    public final void insert(Object entity) {
        SQLiteStatement statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
