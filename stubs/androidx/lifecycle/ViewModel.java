// Stand-in for AndroidX ViewModel: UI state kept in a ViewModelStore (i0_2) across its owner's
// configuration changes; b() clears it when the store lets it go.
package androidx.lifecycle;

public abstract class ViewModel implements b0_2 {
    protected void onCleared() {
    }

    @Override
    public final void b() {
        onCleared();
    }
}
