/*
 * Writes and deletes entitlement rows through the shared RoomDatabase, each call inside its own
 * transaction so a failure leaves the tables as they were; the table comes from the entitlement's
 * table field.
 */
package dao;

import android.database.sqlite.SQLiteStatement;

import m0.A_2;

import room.RoomDatabase;

/**
 * LocalBillingDb's DAO for the entitlements: each kind has its own table (dropbox_backup, gdrive_backup,
 * keyring_desktop, sorting) holding one row.
 */
public class BackupDao {
    public final RoomDatabase database;

    public BackupDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Saving the same id again replaces the row through INSERT OR REPLACE, so repeated saves of
     * one entitlement leave a single row.
     */
    public void insert(A_2 entitlement) {
        database.beginTransaction();
        try {
            SQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `" + entitlement.table + "` (`flag`,`id`) VALUES (?,?)");
            try {
                // SQLite has no boolean column type, so the flag is stored as 1 or 0.
                statement.bindLong(1, entitlement.flag ? 1 : 0);
                statement.bindLong(2, entitlement.id);
                statement.executeInsert();
            } finally {
                statement.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * All given rows go in one transaction; if any delete throws, the earlier deletes are rolled
     * back too.
     */
    public void delete(A_2... entitlements) {
        database.beginTransaction();
        try {
            for (A_2 entitlement : entitlements) {
                SQLiteStatement statement = database.compileStatement("DELETE FROM `" + entitlement.table + "` WHERE `id` = ?");
                try {
                    statement.bindLong(1, entitlement.id);
                    statement.executeUpdateDelete();
                } finally {
                    statement.close();
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
