// Stand-in for the AppCompatActivity saved-state provider registered under "androidx:appcompat": it keeps
// the activity's title (the appcompat delegate's own state) across a recreation.
package androidx.activity;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    static final String TITLE = "title";
    public final ComponentActivity activity;

    public SavedStateProvider(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putCharSequence(TITLE, activity.getTitle());
        return state;
    }
}
