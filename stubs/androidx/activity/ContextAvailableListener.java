// Stand-in for the AppCompatActivity listener that, once the activity's context is available, takes back
// the state saved under "androidx:appcompat" (see SavedStateProvider).
package androidx.activity;

import android.content.Context;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        android.os.Bundle state = activity.savedStateRegistryController.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat");
        if (state != null) {
            activity.setTitle(state.getCharSequence(SavedStateProvider.TITLE));
        }
    }
}
