// Stand-in for a Kotlin read-only set (what setOf(...) gives) under the name the code uses: a set that cannot be
// changed after it is made.
package collections;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ReadOnlySet extends AbstractSet<Object> {
    private final Set<Object> elements;

    public ReadOnlySet(Collection<?> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<Object>(elements));
    }

    @Override
    public boolean contains(Object element) {
        return elements.contains(element);
    }

    @Override
    public Iterator<Object> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
