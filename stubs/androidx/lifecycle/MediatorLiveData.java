// Stand-in for AndroidX MediatorLiveData: a MutableLiveData that listens to source LiveData (map mSources:
// source -> Source) while it has active observers.
package androidx.lifecycle;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.ArrayList;
import java.util.Map;

public class MediatorLiveData<T> extends MutableLiveData<T> {
    public Map<Object, Object> mSources = new SafeIterableMap<>();

    public MediatorLiveData() {
        super();
    }

    public MediatorLiveData(T value) {
        super(value);
    }

    /** Starts forwarding the source's values to the observer while this has active observers. */
    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        Source<S> wrapper = new Source<>(source, onChanged);
        Source<?> existing = (Source<?>) mSources.get(source);
        if (existing != null && existing.mObserver != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        mSources.put(source, wrapper);
        if (hasActiveObservers()) {
            wrapper.plug();
        }
    }

    public <S> void removeSource(LiveData<S> toRemove) {
        Source<?> source = (Source<?>) mSources.remove(toRemove);
        if (source != null) {
            source.unplug();
        }
    }

    @Override
    protected void onActive() {
        for (Object source : new ArrayList<>(mSources.values())) {
            ((Source<?>) source).plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Object source : new ArrayList<>(mSources.values())) {
            ((Source<?>) source).unplug();
        }
    }

    /** Observes one source LiveData for a mediator and hands each new value to the mediator's observer. */
    public static class Source<V> implements Observer<V> {
        public final LiveData<V> mLiveData;
        public final Observer<? super V> mObserver;
        public int mVersion = LiveData.START_VERSION;

        public Source(LiveData<V> source, Observer<? super V> observer) {
            mLiveData = source;
            mObserver = observer;
        }

        /** Starts listening to the source. */
        public void plug() {
            mLiveData.observeForever(this);
        }

        /** Stops listening to the source. */
        public void unplug() {
            mLiveData.removeObserver(this);
        }

        @Override
        public void onChanged(V value) {
            int version = mLiveData.getVersion();
            if (mVersion != version) {
                mVersion = version;
                mObserver.onChanged(value);
            }
        }
    }
}
