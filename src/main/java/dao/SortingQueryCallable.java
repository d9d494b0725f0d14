/*
 * Maps every row of a product query to a ProductItem, in the cursor's row order, for the LiveData
 * that CacheQueries builds.
 */
package dao;

import android.database.Cursor;

import m0.C_2;

import products.ProductItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads AugmentedSkuDetails rows for CacheQueries' LiveData (kind 0 the subscription query, 1 the in-app one).
 * The query stays bound for the next run.
 */
public final class SortingQueryCallable implements Callable<List<ProductItem>> {
    public final SortingDao dao;
    public final C_2 statement;
    public final int kind;

    public SortingQueryCallable(SortingDao dao, C_2 statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public List<ProductItem> call() {
        Cursor cursor = dao.database.query(statement);
        try {
            // Sized from the row count so the list never has to grow; an empty result gives an
            // empty list, never null.
            List<ProductItem> items = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (cursor.moveToNext()) {
                ProductItem item = new ProductItem();
                item.productId = cursor.getString(cursor.getColumnIndexOrThrow("productId"));
                item.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                item.price = cursor.getString(cursor.getColumnIndexOrThrow("price"));
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                item.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                item.originalJson = cursor.getString(cursor.getColumnIndexOrThrow("originalJson"));
                // enabled is stored as an integer; any nonzero value reads as true.
                item.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) != 0;
                items.add(item);
            }
            return items;
        } finally {
            // Closing in finally releases the cursor even when a column is missing and
            // getColumnIndexOrThrow throws.
            cursor.close();
        }
    }
}
