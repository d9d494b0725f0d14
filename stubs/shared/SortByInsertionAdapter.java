// Stand-in for the insertion adapter Room generates for ConfigDb's SortByDao: one sort_by row (fixed id), replaced
// on each insert.
package shared;

import android.database.sqlite.SQLiteStatement;

import app.sortby.SortByDao;
import app.sortby.SortOrderEntity;

import room.EntityInsertionAdapter;
import room.RoomDatabase;

public final class SortByInsertionAdapter extends EntityInsertionAdapter {
    public final SortByDao dao;

    public SortByInsertionAdapter(SortByDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `sort_by` (`id`,`order`) VALUES (?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        SortOrderEntity sortOrder = (SortOrderEntity) entity;
        statement.bindLong(1, sortOrder.id);
        statement.bindString(2, sortOrder.key);
    }
}
