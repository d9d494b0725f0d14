/*
 * insertOrUpdate() and update() keep one row per productId in AugmentedSkuDetails. The first reads
 * the stored enabled flag before it replaces the row, and the second makes sure a row exists
 * before it sets the flag. Both write through execute(), which binds arguments by type, and each
 * method keeps its read and its writes inside one transaction.
 */
package billingdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.billingclient.api.SkuDetails;

import room.RoomDatabase;
import room.SqlQuery;

/**
 * LocalBillingDb's DAO for AugmentedSkuDetails: the store's products with whether each may still be bought.
 */
public class SkuDetailsDaoImpl {
    public final RoomDatabase db;

    public SkuDetailsDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    private void execute(String sql, Object... args) {
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            // Binds args in order to placeholders 1, 2 and so on: null as NULL, a Boolean as 1 or
            // 0, and anything else cast to String, so an argument of another type throws
            // ClassCastException.
            for (int i = 0; i < args.length; i++) {
                if (args[i] == null) {
                    statement.bindNull(i + 1);
                } else if (args[i] instanceof Boolean) {
                    statement.bindLong(i + 1, (Boolean) args[i] ? 1 : 0);
                } else {
                    statement.bindString(i + 1, (String) args[i]);
                }
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Stores the product's details; a product seen before keeps its enabled state, a new one starts enabled. */
    public void insertOrUpdate(SkuDetails skuDetails) {
        db.beginTransaction();
        try {
            SqlQuery query = SqlQuery.acquire(1, "SELECT `enabled` FROM `AugmentedSkuDetails` WHERE `productId` = ?");
            query.bindString(1, skuDetails.getSku());
            // A product with no row yet starts enabled; a stored 0 keeps it disabled even though
            // the INSERT OR REPLACE below rewrites every column.
            boolean enabled = true;
            Cursor cursor = db.query(query);
            try {
                if (cursor.moveToFirst()) {
                    enabled = cursor.getInt(0) != 0;
                }
            } finally {
                cursor.close();
                query.release();
            }
            execute("INSERT OR REPLACE INTO `AugmentedSkuDetails` (`productId`,`type`,`price`,`title`,`description`,`originalJson`,`enabled`)"
                    + " VALUES (?,?,?,?,?,?,?)", skuDetails.getSku(), skuDetails.getType(), skuDetails.getPrice(),
                    skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getOriginalJson(), enabled);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Sets whether the product may be bought, keeping a row for it until its details arrive. */
    public void update(String productId, boolean enabled) {
        db.beginTransaction();
        try {
            // When no row exists, this creates one with only productId and enabled; otherwise it
            // does nothing. The update then sets the flag either way, so a later insertOrUpdate
            // finds the flag and keeps it.
            execute("INSERT OR IGNORE INTO `AugmentedSkuDetails` (`productId`,`enabled`) VALUES (?,?)", productId, enabled);
            execute("UPDATE `AugmentedSkuDetails` SET `enabled` = ? WHERE `productId` = ?", enabled, productId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
