package app.startup;

import kotlin.coroutines.Continuation;

/**
 * The sort-order save job under the name DomainListViewModel uses; SaveSortOrderContinuation holds it.
 */
public final class SaveDomainKeyJob extends SaveSortOrderContinuation {
    public SaveDomainKeyJob(String sortKey, Continuation continuation) {
        super(sortKey, continuation);
    }
}
