// Stand-in for AndroidX MediatorLiveData: a MutableLiveData fed by source LiveData (addSource/removeSource)
// while it has active observers. The work is in C_2, the shortened name the code also uses.
package androidx.lifecycle;

public class MediatorLiveData<T> extends C_2<T> {
    public MediatorLiveData() {
        super();
    }

    public MediatorLiveData(T value) {
        super(value);
    }
}
