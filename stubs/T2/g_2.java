// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda under its short name (obfuscated T2.g_2):
// a(value, completion) is create, g(receiver, completion) invoke, j(result) invokeSuspend. It is a real
// SuspendLambda, so kotlinx.coroutines' launch creates it through create() and runs j() on the dispatcher.
package T2;

import continuation.Resumable;
import R2.e_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class g_2 extends SuspendLambda implements e_2 {

    protected g_2(e_2 completion) {
        super(2, completion);
    }

    public abstract e_2 a(Object value, e_2 completion);

    public abstract Object g(Object receiver, Object completion);

    public abstract Object j(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return a(value, completion instanceof e_2 ? (e_2) completion : new Resumable.Of(completion));
    }

    @Override
    public Object invokeSuspend(Object result) {
        return j(result);
    }
}
