// Stand-in for the AndroidX Observer adapter that wraps a Kotlin function: every value the LiveData
// hands over goes to target.invoke(value). kind names the call site the adapter came from.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class a0_2 implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> target;

    @SuppressWarnings("unchecked")
    public a0_2(int kind, Function1<?, ?> target) {
        this.kind = kind;
        this.target = (Function1<Object, ?>) target;
    }

    @Override
    public void onChanged(Object value) {
        target.invoke(value);
    }
}
