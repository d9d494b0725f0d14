// Stand-in for AndroidX MutableLiveData under its shortened name (i() setValue, k() postValue).
// MutableLiveData implements it, so every MutableLiveData answers to both names.
package androidx.lifecycle;

public interface E_2<T> extends A_2<T> {
    void setValue(T value);

    void postValue(T value);

    default void i(T value) {
        setValue(value);
    }

    default void k(T value) {
        postValue(value);
    }
}
