// Stand-in for Kotlin's kotlin.collections.EmptyList (obfuscated P2.o_2): b is the one shared empty read-only list
// (what emptyList() / listOf() give).
package P2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class o_2 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final o_2 b = new o_2();

    private o_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
