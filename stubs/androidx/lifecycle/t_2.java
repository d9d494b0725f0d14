// Stand-in for AndroidX LifecycleOwner under its shortened name: anything with a Lifecycle.
// The real name LifecycleOwner extends it, so every owner answers to both names.
package androidx.lifecycle;

public interface t_2 {
    Lifecycle getLifecycle();
}
