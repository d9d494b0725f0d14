// Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its short name (obfuscated X2.a_2): b() is invoke().
package X2;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
