/*
 * Gives the process one shared Room database for configuration, opened lazily through getInstance
 * with double-checked locking on the class. Its only DAO accessor, sortByDao, is implemented in
 * ConfigDb_Impl.
 */
package zalvilia.keyring_free.config;

import app.sortby.SortByDao;

import app.common.AppContext;

import room.DatabaseConfiguration;
import room.RoomDatabase;

import android.content.Context;

public abstract class ConfigDb extends RoomDatabase {
    public static volatile ConfigDb instance;
    public static final AppContext companion = new AppContext(13, 0);
    /**
     * factory and schemaMigration refer to the very same object as companion.
     */
    public static final AppContext factory = companion;
    public static final AppContext schemaMigration = companion;

    /**
     * Opens the database on the first call and hands out the same instance afterwards.
     */
    public static ConfigDb getInstance(Context context) {
        ConfigDb db = instance;
        if (db == null) {
            synchronized (ConfigDb.class) {
                db = instance;
                // Re-checked under the lock, so two threads racing on the first call open only one
                // database.
                if (db == null) {
                    db = new ConfigDb_Impl();
                    // Uses the application context so the singleton does not keep a shorter-lived
                    // context alive.
                    db.init(new DatabaseConfiguration(context.getApplicationContext(), "config_db"));
                    instance = db;
                }
            }
        }
        return db;
    }

    public abstract SortByDao sortByDao();
}
