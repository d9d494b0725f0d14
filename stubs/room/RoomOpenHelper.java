// Stand-in for AndroidX Room's RoomOpenHelper: the open helper's callback that creates the schema through the
// database's delegate, rebuilds it when the version changes (no migrations are declared) and starts the
// invalidation tracker on open.
package room;

import android.database.sqlite.SQLiteDatabase;

import delegates.SchemaDelegate;
import sqlite.SupportSQLiteOpenHelper;

public final class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    public final DatabaseConfiguration configuration;
    public final SchemaDelegate delegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, SchemaDelegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        delegate.onOpen(db);
    }
}
