// Stand-in for AndroidX SavedStateRegistryController: the owner's handle that restores and saves its
// SavedStateRegistry with the instance state.
package androidx.savedstate;

import android.os.Bundle;

public final class SavedStateRegistryController {
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();

    public void performRestore(Bundle savedState) {
        savedStateRegistry.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        savedStateRegistry.performSave(outBundle);
    }
}
