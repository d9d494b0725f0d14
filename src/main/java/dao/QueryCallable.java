/*
 * Turns the first row of an entitlement table into the entitlement subclass chosen by kind, for
 * the LiveData that CacheQueries builds.
 */
package dao;

import android.database.Cursor;

import entitlements.DesktopBackup;
import entitlements.DropboxBackup;
import entitlements.GdriveBackup;
import entitlements.SortingBackup;

import m0.A_2;
import m0.C_2;

import java.util.concurrent.Callable;

/**
 * Reads an entitlement table's row for CacheQueries' LiveData: kind 0 sorting, 1 gdrive_backup, 2 dropbox_backup,
 * 3 keyring_desktop; null while the table is empty. The query stays bound for the next run.
 */
public final class QueryCallable implements Callable<A_2> {
    public final BackupDao dao;
    public final C_2 statement;
    public final int kind;

    public QueryCallable(BackupDao dao, C_2 statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public A_2 call() {
        // The cursor is closed in finally, so it is released whether the row is read, missing, or
        // a column lookup throws.
        Cursor cursor = dao.database.query(statement);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // BackupDao.insert stores the flag as 1 or 0; any nonzero value reads as true.
            boolean flag = cursor.getInt(cursor.getColumnIndexOrThrow("flag")) != 0;
            A_2 entitlement;
            switch (kind) {
                case 0:
                    entitlement = new SortingBackup(flag);
                    break;
                case 1:
                    entitlement = new GdriveBackup(flag);
                    break;
                case 2:
                    entitlement = new DropboxBackup(flag);
                    break;
                // Any kind outside 0 to 2, not only 3, yields a DesktopBackup.
                default:
                    entitlement = new DesktopBackup(flag);
                    break;
            }
            // The id is set after construction because the subclass constructors used here take
            // only the flag.
            entitlement.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            return entitlement;
        } finally {
            cursor.close();
        }
    }
}
