// Stand-in for the query callable Room generates for ConfigDb's SortByDao LiveData: the first sort_by row as a
// DomainKeySortOrder, or null while the table is empty. The query stays bound for the next run.
package app.store;

import android.database.Cursor;

import app.sortby.SortByDao;
import app.sorting.DomainKeySortOrder;

import java.util.concurrent.Callable;

import room.RoomSQLiteQuery;

public final class SortByQuery implements Callable<DomainKeySortOrder> {
    public final SortByDao dao;
    public final RoomSQLiteQuery query;

    public SortByQuery(SortByDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DomainKeySortOrder call() {
        Cursor cursor = dao.database.query(query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new DomainKeySortOrder(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("order")));
        } finally {
            cursor.close();
        }
    }
}
