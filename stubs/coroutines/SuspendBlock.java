// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (a suspend lambda's base class) under the
// name the code uses. It is a real SuspendLambda, so kotlinx.coroutines' launch creates and resumes it: the
// Continuation-typed create() hands the completion on to the subclass's Resumable-typed create().
package coroutines;

import continuation.Resumable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements Resumable {

    protected SuspendBlock(Resumable completion) {
        super(2, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof Resumable ? (Resumable) completion : new Completion(completion));
    }

    /** A Resumable that hands on to a plain Continuation. */
    private static final class Completion implements Resumable {
        private final Continuation continuation;

        Completion(Continuation continuation) {
            this.continuation = continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}
