// Stand-in for the obfuscated class c.b_2 as the purchase code calls it: kotlinx.coroutines' launch/CoroutineScope/
// SupervisorJob functions (static D, a, b), handing on to kotlinx.coroutines.
package c;

import continuation.Resumable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import scope.TaskScope;

public final class b_2 {

    private b_2() {
    }

    /**
     * launch(block) in the scope. The block gets the coroutine as a receiver of the scope types the code casts
     * it to (scope.TaskScope, g3.v_2) and its continuation as a continuation.Resumable.
     */
    public static Job D(CoroutineScope scope, final Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Function2() {
            @Override
            public Object invoke(Object receiver, Object continuation) {
                return block.invoke(new Receiver((CoroutineScope) receiver), new Resumable.Of((Continuation) continuation));
            }
        });
    }

    /** CoroutineScope(context). */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** SupervisorJob(). */
    public static CompletableJob b() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** The running coroutine's scope under the scope types the code casts to. */
    private static final class Receiver implements TaskScope, g3.v_2 {
        private final CoroutineScope scope;

        Receiver(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }
    }
}
