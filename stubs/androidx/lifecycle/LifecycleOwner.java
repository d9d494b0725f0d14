// Stand-in for AndroidX LifecycleOwner: an activity, a fragment or a fragment's view that has a Lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
