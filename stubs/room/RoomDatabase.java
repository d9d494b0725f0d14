// Stand-in for AndroidX Room's RoomDatabase: keeps the tables in a real SQLite file through
// android.database.sqlite, opened lazily by the open helper that the generated _Impl class creates; runs
// transactions and queries off the main thread, and tells its InvalidationTracker when a write is committed.
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sqlite.SupportSQLiteOpenHelper;

public abstract class RoomDatabase extends m0.z_2 implements roomdb.Database {
    public InvalidationTracker invalidationTracker;

    private SupportSQLiteOpenHelper openHelper;
    private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "room-query");
        thread.setDaemon(true);
        return thread;
    });

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration);

    public abstract List getAutoMigrations(LinkedHashMap linkedHashMap);

    public abstract Set getRequiredAutoMigrationSpecs();

    public abstract Map getRequiredTypeConverters();

    /** What the database builder calls once: the tracker first (the open helper starts it on open), then the helper. */
    public void init(DatabaseConfiguration configuration) {
        InvalidationTracker tracker = createInvalidationTracker();
        invalidationTracker = tracker;
        e = tracker;
        openHelper = createOpenHelper(configuration);
    }

    /** The one background thread that computes query LiveData. */
    public ExecutorService getQueryExecutor() {
        return queryExecutor;
    }

    private SQLiteDatabase db() {
        return openHelper.getWritableDatabase();
    }

    @Override
    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    // Room refuses a call from outside a suspending transaction's coroutine; this stand-in opens no suspending
    // transactions, so there is never one to refuse.
    @Override
    public void assertNotSuspendingTransaction() {
    }

    @Override
    public void beginTransaction() {
        assertNotMainThread();
        db().beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        SQLiteDatabase db = db();
        db.endTransaction();
        if (!db.inTransaction()) {
            invalidationTracker.refreshVersions(db);
        }
    }

    @Override
    public Cursor query(RoomSQLiteQuery query) {
        assertNotMainThread();
        return db().rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }

    public SQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return db().compileStatement(sql);
    }
}
