// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (a suspend lambda's base class) under the
// name the code uses. It is a real SuspendLambda, so kotlinx.coroutines' launch creates and resumes it: the
// Continuation-typed create() hands the completion on to the subclass's Resumable-typed create().
package coroutines;

import continuation.Resumable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements Resumable {

    protected SuspendBlock(Resumable completion) {
        super(2, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof Resumable ? (Resumable) completion : new Resumable.Of(completion));
    }
}
