/*
 * Keeps the state of a suspended FileStore.filesEqual call: two File values, an f_2 value, the
 * last result and a state word. On resumption, invokeSuspend stores the result. It then re-enters
 * filesEqual with null file arguments and this object as the continuation.
 */
package app.config;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.f_2;

public final class FileContinuation extends ContinuationImpl {
    public File sourceFile;
    public File targetFile;
    public f_2 mutex;
    public Object result;
    public int state;
    public final FileStore owner;

    public FileContinuation(FileStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption
        this.state |= 0x80000000;
        return this.owner.filesEqual(null, null, this);
    }
}
