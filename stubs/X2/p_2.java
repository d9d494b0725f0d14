// Stand-in for Kotlin's kotlin.jvm.functions.Function2 as the obfuscated build names it (X2.p_2, invoke named g);
// it is a real Function2, whose invoke hands on to g.
package X2;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
