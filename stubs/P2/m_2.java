// Stand-in for the obfuscated Kotlin collections class P2.m_2: t0 = Collection.toMutableList() (an ArrayList),
// v0 = Iterable.toSet(). Hands on to kotlin.collections.CollectionsKt.
package P2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static ArrayList t0(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    public static Set v0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
