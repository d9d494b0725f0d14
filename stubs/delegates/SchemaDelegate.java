// Stand-in for the schema delegate that Room generates inside each _Impl class (RoomOpenHelper.Delegate):
// kind 2 is ConfigDb's schema, kind 1 LocalBillingDb's; the tables follow the entities' fields. ConfigDb starts
// with its one sort_by row at "NONE", the order the program resets to, because the sort order's readers
// (SettingsOption kinds 10-12) take no null.
package delegates;

import android.database.sqlite.SQLiteDatabase;

import room.RoomDatabase;

public final class SchemaDelegate {
    private static final String[] CONFIG_TABLES = {
        "CREATE TABLE IF NOT EXISTS `sort_by` (`id` INTEGER NOT NULL, `order` TEXT NOT NULL, PRIMARY KEY(`id`))",
    };
    private static final String[] BILLING_TABLES = {
        "CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`productId` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT,"
                + " `description` TEXT, `originalJson` TEXT, `enabled` INTEGER NOT NULL, PRIMARY KEY(`productId`))",
        "CREATE TABLE IF NOT EXISTS `dropbox_backup` (`flag` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `gdrive_backup` (`flag` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `keyring_desktop` (`flag` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `sorting` (`flag` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    };

    public final RoomDatabase database;
    public final int version;
    public final int kind;

    public SchemaDelegate(RoomDatabase database, int version, int kind) {
        this.database = database;
        this.version = version;
        this.kind = kind;
    }

    private String[] tables() {
        return kind == 2 ? CONFIG_TABLES : BILLING_TABLES;
    }

    public void createAllTables(SQLiteDatabase db) {
        for (String sql : tables()) {
            db.execSQL(sql);
        }
        if (kind == 2) {
            db.execSQL("INSERT INTO `sort_by` (`id`,`order`) VALUES (?,?)", new Object[] {0, "NONE"});
        }
    }

    public void dropAllTables(SQLiteDatabase db) {
        for (String sql : tables()) {
            String table = sql.substring(sql.indexOf('`'), sql.indexOf('`', sql.indexOf('`') + 1) + 1);
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    public void onOpen(SQLiteDatabase db) {
        database.invalidationTracker.internalInit(db);
    }
}
