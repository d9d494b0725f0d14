/*
 * Concrete Room database for billing. createInvalidationTracker names the six tables whose changes
 * are tracked. createOpenHelper wires a schema delegate and two identity strings into the platform
 * SQLite open helper. Every migration hook returns an empty collection, and each DAO is listed
 * with no type converters. Each DAO getter builds its DAO once per database: it checks a volatile
 * field without a lock, then checks again inside synchronized(this), so concurrent callers share
 * one instance.
 */
package zalvilia.keyring_free.billing.billingrepo.localdb;

import android.content.Context;

import dao.BackupDao;
import billingdao.PurchaseDao;
import dao.SortingDao;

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

import sqlite.OpenHelperConfiguration;
import sqlite.SupportSQLiteOpenHelper;

public final class LocalBillingDb_Impl extends LocalBillingDb {
    public static final int VERSION = 0;
    public volatile BackupDao backupDao;
    public volatile PurchaseDao purchaseDao;
    public volatile SortingDao sortingDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only the tables named here are watched for changes; the two empty maps add no further
        // table or view mappings.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AugmentedSkuDetails", "purchase_table", "dropbox_backup", "keyring_desktop", "gdrive_backup", "sorting");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room builds the open helper from this delegate and the two identity strings, then hands
        // it to the configured factory below.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new SchemaDelegate(this, 2, 1), "1e7bda87341c1cd0551ddbc94166b4b2", "b5cbf94115f7c0ef0911aa9722b7b549");
        Context context = databaseConfiguration.context;
        // Fails at once with the parameter name if the configuration carries no context, before
        // the factory is called.
        Intrinsics.checkNotNullParameter(context, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(new OpenHelperConfiguration(context, databaseConfiguration.name, openHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations are declared; the map passed in is ignored and a fresh empty
        // list is returned.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO is mapped to an empty list, which declares that none of them needs a type
        // converter.
        HashMap hashMap = new HashMap();
        hashMap.put(PurchaseDao.class, Collections.emptyList());
        hashMap.put(BackupDao.class, Collections.emptyList());
        hashMap.put(SortingDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final BackupDao backupDao() {
        BackupDao backupDao;
        // Fast path: a single volatile read, so every call after the first avoids the lock.
        BackupDao backupDao2 = this.backupDao;
        if (backupDao2 != null) {
            return backupDao2;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO while
            // this one was waiting.
            if (this.backupDao == null) {
                this.backupDao = new BackupDao(this);
            }
            // Read inside the lock, so the value returned is the one stored in the field,
            // whichever thread stored it.
            backupDao = this.backupDao;
        }
        return backupDao;
    }

    @Override
    public final PurchaseDao purchaseDao() {
        PurchaseDao purchaseDao;
        PurchaseDao purchaseDao2 = this.purchaseDao;
        if (purchaseDao2 != null) {
            return purchaseDao2;
        }
        synchronized (this) {
            if (this.purchaseDao == null) {
                this.purchaseDao = new PurchaseDao(this);
            }
            purchaseDao = this.purchaseDao;
        }
        return purchaseDao;
    }

    @Override
    public final SortingDao sortingDao() {
        SortingDao sortingDao;
        SortingDao sortingDao2 = this.sortingDao;
        if (sortingDao2 != null) {
            return sortingDao2;
        }
        synchronized (this) {
            if (this.sortingDao == null) {
                this.sortingDao = new SortingDao(this);
            }
            sortingDao = this.sortingDao;
        }
        return sortingDao;
    }
}
