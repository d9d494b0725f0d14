// Stand-in for Kotlin's Iterable.toList() (kotlin.collections.CollectionsKt) under the name the code uses.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List copyList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
