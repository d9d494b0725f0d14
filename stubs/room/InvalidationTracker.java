// Stand-in for AndroidX Room's InvalidationTracker: temporary triggers mark each watched table in a temporary
// log table when a row changes; after a write transaction ends the log is read and cleared, and the query
// LiveData that read those tables compute again. b(...) is the short name of createLiveData(...).
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationTracker {
    private static final String[] TRIGGERS = {"INSERT", "UPDATE", "DELETE"};

    public final RoomDatabase database;
    public final String[] tableNames;
    private final List<TrackingLiveData<?>> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    /** Called on every open of the database: the log table and the triggers live only as long as the connection. */
    public void internalInit(SQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tableNames.length; id++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + id + ", 0)");
            for (String trigger : TRIGGERS) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableNames[id] + "_" + trigger
                        + "` AFTER " + trigger + " ON `" + tableNames[id] + "` BEGIN UPDATE room_table_modification_log"
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
    }

    /** Reads and clears the marks left by the triggers, then lets the LiveData of the changed tables compute again. */
    synchronized void refreshVersions(SQLiteDatabase db) {
        Set<String> changed = new HashSet<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1", null)) {
            while (cursor.moveToNext()) {
                changed.add(tableNames[cursor.getInt(0)].toLowerCase());
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        for (TrackingLiveData<?> liveData : observers) {
            for (String table : liveData.tables) {
                if (changed.contains(table.toLowerCase())) {
                    liveData.invalidate();
                    break;
                }
            }
        }
    }

    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        TrackingLiveData<T> liveData = new TrackingLiveData<>(this, tableNames, computeFunction);
        observers.add(liveData);
        return liveData;
    }

    public LiveData b(String[] tableNames, boolean inTransaction, Callable computeFunction) {
        return createLiveData(tableNames, inTransaction, computeFunction);
    }

    /** Room's RoomTrackingLiveData: computes on the query thread when it becomes active and after each change. */
    static final class TrackingLiveData<T> extends LiveData<T> {
        final InvalidationTracker tracker;
        final List<String> tables;
        final Callable<T> computeFunction;
        final AtomicBoolean invalid = new AtomicBoolean(true);
        final Runnable refresh = this::refresh;

        TrackingLiveData(InvalidationTracker tracker, String[] tables, Callable<T> computeFunction) {
            this.tracker = tracker;
            this.tables = Arrays.asList(tables);
            this.computeFunction = computeFunction;
        }

        void invalidate() {
            invalid.set(true);
            tracker.database.getQueryExecutor().execute(refresh);
        }

        @Override
        protected void onActive() {
            tracker.database.getQueryExecutor().execute(refresh);
        }

        private void refresh() {
            if (!invalid.compareAndSet(true, false)) {
                return;
            }
            T value;
            try {
                value = computeFunction.call();
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
            postValue(value);
        }
    }
}
