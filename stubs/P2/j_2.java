// Stand-in for the obfuscated Kotlin collections class P2.j_2: d0 = MutableList.sortWith(Comparator).
// Hands on to kotlin.collections.CollectionsKt.
package P2;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static void d0(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
