/*
 * Supplies the observable sort-order row. On first use it opens the config database through
 * ConfigDb.factory and stores it in the static DomainListViewModel.configDb. It then builds a
 * LiveData for the single-row sort_by query, registered with the database's invalidation tracker
 * on the sort_by table. SaveSortOrderContinuation relies on this field being set.
 */
package app.startup;

import app.sortby.SortByDao;

import app.store.SortByQuery;

import zalvilia.keyring_free.App;
import zalvilia.keyring_free.config.ConfigDb;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.common.AppContext;

import room.RoomSQLiteQuery;

public final class SortOrderFlowProvider extends Lambda implements Function0 {
    public static final SortOrderFlowProvider INSTANCE;

    static {
        SortOrderFlowProvider orderFlowProvider = new SortOrderFlowProvider(0);

        INSTANCE = orderFlowProvider;
    }

    public static final SortOrderFlowProvider instance = INSTANCE;

    public SortOrderFlowProvider(int index){
        super(index);
    }

    @Override
    public final Object invoke() {
        if (DomainListViewModel.configDb == null) {
            AppContext factory = ConfigDb.factory;
            App app = App.instance;
            DomainListViewModel.configDb = factory.getDatabase(AppContext.get());

        }

        ConfigDb db = DomainListViewModel.configDb;
        // Only a null result from getDatabase can reach this throw, since the field was filled
        // just above.
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configDb");
            throw null;
        }

        SortByDao dao = db.sortByDao();
        // Zero bind arguments; LIMIT 1 returns at most the first stored row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "SELECT * FROM sort_by LIMIT 1");
        return dao.database.invalidationTracker.createLiveData(new String[]{"sort_by"}, false, new SortByQuery(dao, query, 1));
    }
}
