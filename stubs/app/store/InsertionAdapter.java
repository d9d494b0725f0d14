// Stand-in for the insertion adapter Room generates for WorkManager's tag DAO (StateHolder kind 0, which nothing
// builds in this program): it keeps its DAO and database.
package app.store;

import room.Database;

public final class InsertionAdapter {
    public final Object dao;
    public final Database database;

    public InsertionAdapter(Object dao, Database database, int kind) {
        this.dao = dao;
        this.database = database;
    }
}
