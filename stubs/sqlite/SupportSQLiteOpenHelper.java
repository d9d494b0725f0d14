// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (with its framework implementation): opens the database
// file through android.database.sqlite.SQLiteOpenHelper and hands create/upgrade/open to the configuration's callback.
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    /** Creates the helper for one configuration (Room's sqliteOpenHelperFactory). */
    public interface Factory {
        SupportSQLiteOpenHelper create(OpenHelperConfiguration configuration);
    }

    /** Receives the database's life events; version is the schema version. */
    public abstract static class Callback {
        public final int version;

        protected Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SQLiteDatabase db);
    }

    public final Callback callback;

    public SupportSQLiteOpenHelper(OpenHelperConfiguration configuration) {
        super(configuration.context, configuration.name, null, configuration.callback.version);
        this.callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(db);
    }
}
