/*
 * insert() stores each purchase as one row holding CachedPurchase.toData's text, and process()
 * deletes by that same text, so a row matches only when the purchase's JSON and signature are
 * identical. Each method wraps its statements in a transaction that is ended in finally.
 */
package billingdb;

import android.database.sqlite.SQLiteStatement;

import com.android.billingclient.api.Purchase;

import room.RoomDatabase;

/**
 * LocalBillingDb's DAO for purchase_table: caches verified purchases and drops each once it is processed.
 */
public class PurchaseDaoImpl {
    public final RoomDatabase db;

    public PurchaseDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public void insert(Purchase... purchases) {
        db.beginTransaction();
        try {
            for (Purchase purchase : purchases) {
                // The statement is compiled and closed once per purchase; an exception in any
                // insert skips setTransactionSuccessful for the whole batch.
                SQLiteStatement statement = db.compileStatement("INSERT INTO `purchase_table` (`data`) VALUES (?)");
                try {
                    statement.bindString(1, CachedPurchase.toData(purchase));
                    statement.executeInsert();
                } finally {
                    statement.close();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Removes the cached rows of a purchase whose entitlement has been recorded. */
    public void process(Purchase purchase) {
        db.beginTransaction();
        try {
            SQLiteStatement statement = db.compileStatement("DELETE FROM `purchase_table` WHERE `data` = ?");
            try {
                statement.bindString(1, CachedPurchase.toData(purchase));
                // Removes every matching row, so a purchase inserted twice loses both rows.
                statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
