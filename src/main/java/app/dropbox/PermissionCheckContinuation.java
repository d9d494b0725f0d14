/*
 * Carries a suspended GetUserPermissionWorker.doWork call across resumptions: it stores the
 * resumed value and re-enters doWork with itself.
 */
package app.dropbox;

import zalvilia.keyring_free.dropbox.GetUserPermissionWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionCheckContinuation extends ContinuationImpl {

    public Object result;

    public final GetUserPermissionWorker this$0;

    public int label;

    public PermissionCheckContinuation(GetUserPermissionWorker getUserPermissionWorker, Continuation continuation) {
        super(continuation);
        this$0 = getUserPermissionWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks this as a resumption, so doWork can tell a re-entry
        // from a first call.
        label |= Integer.MIN_VALUE;
        return this$0.doWork(this);
    }
}
