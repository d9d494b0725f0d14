// Stand-in for AndroidX ViewModel: UI state kept in a ViewModelStore across its owner's configuration changes;
// clear() clears it when the store lets it go.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    public final void clear() {
        onCleared();
    }
}
