// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under its short name (obfuscated Y2.i_2).
package Y2;

import kotlin.jvm.internal.Lambda;

public abstract class i_2 extends Lambda<Object> {
    protected i_2(int arity) {
        super(arity);
    }
}
