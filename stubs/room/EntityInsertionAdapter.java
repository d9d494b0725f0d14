// Stand-in for AndroidX Room's EntityInsertionAdapter: compiles the adapter's INSERT, binds one entity and runs it.
package room;

import android.database.sqlite.SQLiteStatement;

public abstract class EntityInsertionAdapter {
    public final RoomDatabase database;

    protected EntityInsertionAdapter(RoomDatabase database) {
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
