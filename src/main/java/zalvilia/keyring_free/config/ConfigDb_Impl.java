/*
 * Concrete Room database for configuration, holding the single table sort_by.
 * createInvalidationTracker watches that table. createOpenHelper passes a schema delegate and two
 * identity strings to the configured SQLite helper factory. The migration hooks return empty
 * collections, and SortByDao is declared to need no type converters. sortByDao builds the DAO
 * once, under a lock on this database, and wires its insertion adapter and two statements to this
 * database before anyone can see it.
 */
package zalvilia.keyring_free.config;

import android.content.Context;

import app.sortby.SortByDao;
import configdao.SortByStatement;

import delegates.SchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.RoomOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import shared.SortByInsertionAdapter;

import sqlite.OpenHelperConfiguration;
import sqlite.SupportSQLiteOpenHelper;

public final class ConfigDb_Impl extends ConfigDb {
    public static final int VERSION = 0;
    public volatile SortByDao sortByDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only sort_by is tracked, so observers are notified of changes to that table alone.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "sort_by");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new SchemaDelegate(this, 1, 2), "44423654bda55f57670e2f0283f7e45e", "392e925b7871063affc0cc2993c14f6b");
        Context context = databaseConfiguration.context;
        // Fails at once if the configuration has no context, before the factory is called.
        Intrinsics.checkNotNullParameter(context, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(new OpenHelperConfiguration(context, databaseConfiguration.name, openHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations are declared; the map passed in is ignored.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // An empty list declares that the DAO needs no type converters.
        hashMap.put(SortByDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SortByDao sortByDao() {
        SortByDao sortByDao;
        // Fast path: a single volatile read lets every call after the first return without
        // locking.
        SortByDao sortByDao2 = this.sortByDao;
        if (sortByDao2 != null) {
            return sortByDao2;
        }
        synchronized (this) {
            if (this.sortByDao == null) {
                // The DAO is fully wired before it is stored in the volatile field, so a thread
                // that reads the field never gets one with null statements.
                SortByDao dao = new SortByDao();
                dao.database = this;
                dao.insertionAdapter = new SortByInsertionAdapter(dao, this, 9);
                // The two SortByStatement objects differ only in their second argument; one is
                // kept as the delete statement and the other as the clear statement.
                dao.deleteStatement = new SortByStatement(this, 0);
                dao.clearStatement = new SortByStatement(this, 1);
                this.sortByDao = dao;
            }
            sortByDao = this.sortByDao;
        }
        return sortByDao;
    }
}
