// Stand-in for Kotlin's kotlin.coroutines.Continuation under the name the code uses (one thing with R2.e_2).
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface Resumable extends R2.e_2 {

    /** A Resumable that hands on to a plain Continuation. */
    final class Of implements Resumable {
        private final Continuation continuation;

        public Of(Continuation continuation) {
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
