// Stand-in for Kotlin's synchronized lazy (obfuscated O2.g_2, kotlin.SynchronizedLazyImpl): getValue() runs the
// initializer once and keeps its result. Hands on to kotlin.LazyKt.lazy.
package O2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class g_2 implements Lazy {
    private final Lazy lazy;

    public g_2(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
