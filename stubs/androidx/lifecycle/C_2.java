// Stand-in for AndroidX MediatorLiveData under its shortened name: a MutableLiveData that listens to
// source LiveData (map l: source -> B_2) while it has active observers. l(source, observer) is addSource.
// MediatorLiveData extends it, so every mediator answers to both names.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class C_2<T> extends MutableLiveData<T> {
    public Map<Object, Object> l = new LinkedHashMap<>();

    public C_2() {
        super();
    }

    public C_2(T value) {
        super(value);
    }

    /** addSource: starts forwarding the source's values to the observer while this has active observers. */
    public <S> void l(A_2<S> source, Observer<? super S> onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        B_2<S> wrapper = new B_2<>(source, onChanged);
        B_2<?> existing = (B_2<?>) l.get(source);
        if (existing != null && existing.b != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        l.put(source, wrapper);
        if (hasActiveObservers()) {
            wrapper.plug();
        }
    }

    public <S> void addSource(A_2<S> source, Observer<? super S> onChanged) {
        l(source, onChanged);
    }

    public <S> void removeSource(A_2<S> toRemove) {
        B_2<?> source = (B_2<?>) l.remove(toRemove);
        if (source != null) {
            source.unplug();
        }
    }

    @Override
    protected void onActive() {
        for (Object source : new ArrayList<>(l.values())) {
            ((B_2<?>) source).plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Object source : new ArrayList<>(l.values())) {
            ((B_2<?>) source).unplug();
        }
    }
}
