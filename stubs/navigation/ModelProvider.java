// Stand-in for AndroidX ViewModelProvider(owner).get(Class): the view model of that class in the owner's
// store, made by the owner's default factory on first request (through app.store.StateHolder, the provider).
package navigation;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.j0_2;

import app.store.StateHolder;

public final class ModelProvider {
    private final StateHolder provider;

    public ModelProvider(j0_2 owner) {
        provider = new StateHolder(owner);
    }

    public <T extends b0_2> T get(Class<T> modelClass) {
        return provider.getViewModel(modelClass);
    }
}
