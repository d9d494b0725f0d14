// Stand-in for Kotlin's kotlin.collections.EmptySet (obfuscated P2.q_2): b is the empty set.
package P2;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class q_2 {
    public static final Set b = SetsKt.emptySet();

    private q_2() {
    }
}
