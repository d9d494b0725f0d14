/*
 * Coroutine body that stores sortKey as a sort-order entity. invoke builds a fresh continuation
 * and runs its body at once. The body writes through the sort DAO inside a database transaction.
 * It needs DomainListViewModel.configDb already set, which SortOrderFlowProvider does on first
 * use.
 */
package app.startup;

import app.sortby.SortByDao;
import app.sortby.SortOrderEntity;

import zalvilia.keyring_free.config.ConfigDb;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public class SaveSortOrderContinuation extends ContinuationImpl implements Function2 {
    public final String sortKey;

    public SaveSortOrderContinuation(String sortKey, Continuation continuation) {
        super(continuation);
        this.sortKey = sortKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSortOrderContinuation(sortKey, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and never used, and the result of invokeSuspend is
        // discarded in favour of Unit.
        SaveSortOrderContinuation continuation = (SaveSortOrderContinuation) create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ConfigDb db = DomainListViewModel.configDb;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configDb");
            throw null;
        }
        SortByDao sortbydao = db.sortByDao();
        SortOrderEntity sortOrderEntity = new SortOrderEntity(sortKey);
        sortbydao.database.assertNotMainThread();
        sortbydao.database.beginTransaction();
        try {
            sortbydao.insertionAdapter.insert(sortOrderEntity);
            // If insert throws, the transaction is never marked successful, so endTransaction in
            // the finally block rolls it back and the exception propagates.
            sortbydao.database.setTransactionSuccessful();
        } finally {
            sortbydao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
