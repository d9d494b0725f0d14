// Stand-in for the bridge Kotlin compiles for the entitlement DAO's delete default method: hands on to the DAO.
package db;

import dao.BackupDao;

import m0.A_2;

public final class EntityDeleter {
    private EntityDeleter() {
    }

    public static void deleteAll(BackupDao dao, A_2[] entities) {
        dao.delete(entities);
    }
}
