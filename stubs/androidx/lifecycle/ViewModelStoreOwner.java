// Stand-in for AndroidX ViewModelStoreOwner: an activity or fragment that keeps its view models in a store.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
