/*
 * Keeps the result and state word of a suspended FileStats.saveWithKey call. On resumption,
 * invokeSuspend stores the result and calls the static saveWithKey again with the owning
 * FileStats, null for the other two arguments, and this continuation.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatsContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FileStats owner;

    public StatsContinuation(FileStats owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.state |= 0x80000000;
        return FileStats.saveWithKey(this.owner, null, null, this);
    }
}
