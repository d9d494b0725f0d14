// Stand-in for AndroidX LifecycleObserver: marker for objects added to a Lifecycle.
package androidx.lifecycle;

public interface LifecycleObserver {
}
