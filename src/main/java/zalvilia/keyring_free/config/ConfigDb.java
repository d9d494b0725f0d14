package zalvilia.keyring_free.config;

import configdao.SortByDao;

import core.AppContext;

import room.RoomDatabase;

public abstract class ConfigDb extends RoomDatabase {
    /**
     * Shared instance; volatile so its publication is visible across threads.
     */
    public static volatile ConfigDb instance;
    public static final AppContext companion = new AppContext(13, 0);

    public abstract SortByDao sortByDao();
}
