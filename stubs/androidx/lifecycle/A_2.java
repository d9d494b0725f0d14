// Stand-in for AndroidX LiveData under its shortened name (d() getValue, e() observe, f() observeForever,
// j() removeObserver). LiveData implements it, so every LiveData answers to both names.
package androidx.lifecycle;

public interface A_2<T> {
    T getValue();

    void observe(t_2 owner, Observer<? super T> observer);

    void observeForever(Observer<? super T> observer);

    void removeObserver(Observer<? super T> observer);

    boolean hasObservers();

    boolean hasActiveObservers();

    default T d() {
        return getValue();
    }

    default void e(t_2 owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    default void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    default void j(Observer<? super T> observer) {
        removeObserver(observer);
    }
}
