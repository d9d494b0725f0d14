/*
 * Keeps the result, the state word and a FileStats value for a suspended FileStats.importDropbox
 * call. When the call resumes, invokeSuspend stores the result and re-enters importDropbox on the
 * owner, with this object as its continuation.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public FileStats store;
    public final FileStats owner;

    public StoreContinuation(FileStats owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.state |= 0x80000000;
        return this.owner.importDropbox(this);
    }
}
