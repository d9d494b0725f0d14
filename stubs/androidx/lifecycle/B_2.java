// Stand-in for AndroidX MediatorLiveData.Source under its shortened name: observes one source LiveData
// (field a) for a mediator and hands each new value to the mediator's observer (field b).
package androidx.lifecycle;

public class B_2<V> implements Observer<V> {
    public final A_2<V> a;
    public final Observer<? super V> b;
    public int c = LiveData.START_VERSION;

    public B_2(A_2<V> source, Observer<? super V> observer) {
        a = source;
        b = observer;
    }

    /** Starts listening to the source. */
    public void plug() {
        a.observeForever(this);
    }

    /** Stops listening to the source. */
    public void unplug() {
        a.removeObserver(this);
    }

    @Override
    public void onChanged(V value) {
        int version = ((LiveData<V>) a).getVersion();
        if (c != version) {
            c = version;
            b.onChanged(value);
        }
    }
}
